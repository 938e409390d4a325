/*
 * A flat record of device and NFC chip facts. device is required, os and deviceSerial may be null,
 * and every capability flag is a non-null Boolean.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDebugInfo(
    val device: String,
    val os: String?,
    val deviceSerial: String?,
    val isAvailableNfcAdapter: Boolean,
    val isEnabledNfcAdapter: Boolean,
    val isSupportedMifare: Boolean,
    val isSupportedMifareClassic: Boolean,
    val isBroadcomBcm2079Chip: Boolean,
    val isNxpChipPn544: Boolean,
    val isBroadcomBrcmChip: Boolean,
)
