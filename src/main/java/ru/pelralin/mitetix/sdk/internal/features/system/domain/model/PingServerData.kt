/*
 * Declares an empty class with no properties, so a ping result carries only its type.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

internal class PingServerData
