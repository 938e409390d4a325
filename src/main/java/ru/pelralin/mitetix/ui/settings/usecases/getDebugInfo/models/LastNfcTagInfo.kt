/*
 * Holds a required uid string and ten nullable technology records, one per NfcTagTechnologyInfo
 * subtype, marked for Moshi code generation.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastNfcTagInfo(
    val uid: String,
    val nfcA: NfcTagTechnologyInfo.NfcA?,
    val nfcB: NfcTagTechnologyInfo.NfcB?,
    val isoDep: NfcTagTechnologyInfo.IsoDep?,
    val nfcF: NfcTagTechnologyInfo.NfcF?,
    val nfcV: NfcTagTechnologyInfo.NfcV?,
    val ndef: NfcTagTechnologyInfo.Ndef?,
    val ndefFormatable: NfcTagTechnologyInfo.NdefFormatable?,
    val mifareClassic: NfcTagTechnologyInfo.MifareClassic?,
    val mifareUltralight: NfcTagTechnologyInfo.MifareUltralight?,
    val nfcBarcode: NfcTagTechnologyInfo.NfcBarcode?,
)
