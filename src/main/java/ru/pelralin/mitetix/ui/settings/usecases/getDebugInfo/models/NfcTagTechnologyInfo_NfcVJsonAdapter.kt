/*
 * Converts NfcTagTechnologyInfo.NfcV, which has no JSON fields, to and from a JSON object.
 * fromJson skips every key it finds and returns a new instance, and toJson writes {} regardless of
 * the value.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_NfcVJsonAdapter(moshi: Moshi) : JsonAdapter<NfcTagTechnologyInfo.NfcV>() {
    /**
     * With nothing registered, every key maps to -1 and is discarded along with its value.
     */
    private val nfcVOptions: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.NfcV {
        // The next token must open an object, or beginObject throws; {"v":"s"} yields a new NfcV.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nfcVOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.NfcV()
    }

    override fun toJson(writer: JsonWriter, value_: NfcTagTechnologyInfo.NfcV?) {
        // Null is rejected here; nullable output requires nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 47 is 21 + 25 + 1, matching the length of the text exactly.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.NfcV")
        append(')')
    }
}
