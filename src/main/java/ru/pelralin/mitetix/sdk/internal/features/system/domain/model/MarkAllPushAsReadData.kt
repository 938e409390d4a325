/*
 * Declares an empty class with no properties, so its instances carry only their type.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

internal class MarkAllPushAsReadData
