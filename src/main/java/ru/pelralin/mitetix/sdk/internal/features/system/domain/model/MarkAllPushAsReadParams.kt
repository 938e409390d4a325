/*
 * Params class with no fields, marked Serializable so it can pass through Java serialization.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

import java.io.Serializable

internal class MarkAllPushAsReadParams : Serializable
