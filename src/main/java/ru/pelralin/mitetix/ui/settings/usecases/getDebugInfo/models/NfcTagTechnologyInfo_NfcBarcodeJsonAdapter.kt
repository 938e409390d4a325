/*
 * Maps NfcTagTechnologyInfo.NfcBarcode to and from JSON as an object with no fields. fromJson
 * consumes and ignores any keys before returning a new instance, and toJson emits {} for every
 * value.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_NfcBarcodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcTagTechnologyInfo.NfcBarcode>() {
    /**
     * No names are listed, so selectName gives -1 for every key and nothing from the input reaches
     * the model.
     */
    private val nfcBarcodeOptions: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.NfcBarcode {
        // Only an object is accepted, because beginObject throws on arrays and plain values; {}
        // skips the loop entirely.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nfcBarcodeOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.NfcBarcode()
    }

    override fun toJson(writer: JsonWriter, value_: NfcTagTechnologyInfo.NfcBarcode?) {
        // Writing null throws; nullSafe() is the way to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 53 is 21 + 31 + 1: the prefix, the qualified name and the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.NfcBarcode")
        append(')')
    }
}
