/*
 * Models per-technology details of an NFC tag as a sealed hierarchy, so the set of variants is
 * closed and known at compile time. Only NfcA, with two strings, and MifareClassic, with four
 * ints, carry data. The other eight are classes with no properties to serialize. Each variant is
 * marked for Moshi code generation.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonClass

sealed interface NfcTagTechnologyInfo {
    @JsonClass(generateAdapter = true)
    data class NfcA(
        val atqa: String,
        val sak: String,
    ) : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class NfcB : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class IsoDep : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class NfcF : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class NfcV : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class Ndef : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class NdefFormatable : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    data class MifareClassic(
        val type: Int,
        val size: Int,
        val sectorCount: Int,
        val blockCount: Int,
    ) : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class MifareUltralight : NfcTagTechnologyInfo

    @JsonClass(generateAdapter = true)
    class NfcBarcode : NfcTagTechnologyInfo
}
