/*
 * Converts LastNfcTagInfo to and from a JSON object with Moshi. fromJson matches each member name
 * against the options table and passes the value to the adapter for that member's type, collecting
 * the results in local slots. Only uid is checked for absence and null. The ten technology members
 * are stored as their adapters return them and stay null when absent. The technology adapters are
 * fetched from the Moshi instance at construction, so Moshi must supply one for every subtype
 * referenced. toJson writes all eleven members in the options order.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastNfcTagInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LastNfcTagInfo>() {
    /**
     * Indexes 0 to 10 in this table must match the when branches in fromJson; e.g. "isoDep" is
     * index 3 and is read by isoDepAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "nfcA",
        "nfcB",
        "isoDep",
        "nfcF",
        "nfcV",
        "ndef",
        "ndefFormatable",
        "mifareClassic",
        "mifareUltralight",
        "nfcBarcode"
    )

    /**
     * The field name argument only labels Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    /**
     * Each technology adapter is typed as nullable to match the optional members of LastNfcTagInfo
     * it reads and writes.
     */
    private val nfcAAdapter: JsonAdapter<NfcTagTechnologyInfo.NfcA?> = moshi.adapter(NfcTagTechnologyInfo.NfcA::class.java, emptySet(), "nfcA")
    private val nfcBAdapter: JsonAdapter<NfcTagTechnologyInfo.NfcB?> = moshi.adapter(NfcTagTechnologyInfo.NfcB::class.java, emptySet(), "nfcB")
    private val isoDepAdapter: JsonAdapter<NfcTagTechnologyInfo.IsoDep?> = moshi.adapter(NfcTagTechnologyInfo.IsoDep::class.java, emptySet(), "isoDep")
    private val nfcFAdapter: JsonAdapter<NfcTagTechnologyInfo.NfcF?> = moshi.adapter(NfcTagTechnologyInfo.NfcF::class.java, emptySet(), "nfcF")
    private val nfcVAdapter: JsonAdapter<NfcTagTechnologyInfo.NfcV?> = moshi.adapter(NfcTagTechnologyInfo.NfcV::class.java, emptySet(), "nfcV")
    private val ndefAdapter: JsonAdapter<NfcTagTechnologyInfo.Ndef?> = moshi.adapter(NfcTagTechnologyInfo.Ndef::class.java, emptySet(), "ndef")
    private val ndefFormatableAdapter: JsonAdapter<NfcTagTechnologyInfo.NdefFormatable?> = moshi.adapter(NfcTagTechnologyInfo.NdefFormatable::class.java, emptySet(), "ndefFormatable")
    private val mifareClassicAdapter: JsonAdapter<NfcTagTechnologyInfo.MifareClassic?> = moshi.adapter(NfcTagTechnologyInfo.MifareClassic::class.java, emptySet(), "mifareClassic")
    private val mifareUltralightAdapter: JsonAdapter<NfcTagTechnologyInfo.MifareUltralight?> = moshi.adapter(NfcTagTechnologyInfo.MifareUltralight::class.java, emptySet(), "mifareUltralight")
    private val nfcBarcodeAdapter: JsonAdapter<NfcTagTechnologyInfo.NfcBarcode?> = moshi.adapter(NfcTagTechnologyInfo.NfcBarcode::class.java, emptySet(), "nfcBarcode")

    override fun fromJson(reader: JsonReader): LastNfcTagInfo {
        // Every slot starts null; for uid that marks "not seen", for the others it is also the
        // final value when the member is missing.
        var uid: String? = null
        var nfcA: NfcTagTechnologyInfo.NfcA? = null
        var nfcB: NfcTagTechnologyInfo.NfcB? = null
        var isoDep: NfcTagTechnologyInfo.IsoDep? = null
        var nfcF: NfcTagTechnologyInfo.NfcF? = null
        var nfcV: NfcTagTechnologyInfo.NfcV? = null
        var ndef: NfcTagTechnologyInfo.Ndef? = null
        var ndefFormatable: NfcTagTechnologyInfo.NdefFormatable? = null
        var mifareClassic: NfcTagTechnologyInfo.MifareClassic? = null
        var mifareUltralight: NfcTagTechnologyInfo.MifareUltralight? = null
        var nfcBarcode: NfcTagTechnologyInfo.NfcBarcode? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only uid rejects a JSON null, with a JsonDataException naming the member and the
                // reader path; a repeated uid overwrites the earlier one.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                // No null check here: whatever the nested adapter returns is stored as is.
                1 -> nfcA = nfcAAdapter.fromJson(reader)
                2 -> nfcB = nfcBAdapter.fromJson(reader)
                3 -> isoDep = isoDepAdapter.fromJson(reader)
                4 -> nfcF = nfcFAdapter.fromJson(reader)
                5 -> nfcV = nfcVAdapter.fromJson(reader)
                6 -> ndef = ndefAdapter.fromJson(reader)
                7 -> ndefFormatable = ndefFormatableAdapter.fromJson(reader)
                8 -> mifareClassic = mifareClassicAdapter.fromJson(reader)
                9 -> mifareUltralight = mifareUltralightAdapter.fromJson(reader)
                10 -> nfcBarcode = nfcBarcodeAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only a missing uid aborts construction; e.g. {"uid":"x"} yields an object whose ten
        // technology fields are all null.
        return LastNfcTagInfo(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            nfcA = nfcA,
            nfcB = nfcB,
            isoDep = isoDep,
            nfcF = nfcF,
            nfcV = nfcV,
            ndef = ndef,
            ndefFormatable = ndefFormatable,
            mifareClassic = mifareClassic,
            mifareUltralight = mifareUltralight,
            nfcBarcode = nfcBarcode
        )
    }

    override fun toJson(writer: JsonWriter, value: LastNfcTagInfo?) {
        // A top-level null must go through a nullSafe() wrapper; this adapter writes only real
        // objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every technology name is written even when its value is null, leaving it to the nested
        // adapter and the writer to decide what a null becomes.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("nfcA")
        nfcAAdapter.toJson(writer, value.nfcA)
        writer.name("nfcB")
        nfcBAdapter.toJson(writer, value.nfcB)
        writer.name("isoDep")
        isoDepAdapter.toJson(writer, value.isoDep)
        writer.name("nfcF")
        nfcFAdapter.toJson(writer, value.nfcF)
        writer.name("nfcV")
        nfcVAdapter.toJson(writer, value.nfcV)
        writer.name("ndef")
        ndefAdapter.toJson(writer, value.ndef)
        writer.name("ndefFormatable")
        ndefFormatableAdapter.toJson(writer, value.ndefFormatable)
        writer.name("mifareClassic")
        mifareClassicAdapter.toJson(writer, value.mifareClassic)
        writer.name("mifareUltralight")
        mifareUltralightAdapter.toJson(writer, value.mifareUltralight)
        writer.name("nfcBarcode")
        nfcBarcodeAdapter.toJson(writer, value.nfcBarcode)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LastNfcTagInfo)"
}
