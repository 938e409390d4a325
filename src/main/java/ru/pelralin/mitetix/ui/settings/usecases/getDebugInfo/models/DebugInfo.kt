/*
 * Debug report root: a required deviceInfo and an optional lastTag, converted by
 * DebugInfoJsonAdapter.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebugInfo(
    val deviceInfo: DeviceDebugInfo,
    val lastTag: LastNfcTagInfo?
)
