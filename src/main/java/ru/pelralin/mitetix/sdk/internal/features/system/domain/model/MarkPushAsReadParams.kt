/*
 * Holds the push ids to mark as read, defaulting to empty; as a data class it compares by value.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

import java.io.Serializable

internal data class MarkPushAsReadParams(
    val pushIds: List<Int> = emptyList()
) : Serializable
