/*
 * Converts NfcTagTechnologyInfo.NfcB, which has no JSON fields, to and from a JSON object. Every
 * input key is skipped and a new instance is returned, and writing always produces {}.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_NfcBJsonAdapter(moshi: Moshi) : JsonAdapter<NfcTagTechnologyInfo.NfcB>() {
    /**
     * This option list is empty, so selectName returns -1 for every name and each key takes the
     * skip branch.
     */
    private val nfcBOptions: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.NfcB {
        // beginObject throws unless the next token opens an object; {"k":true} still yields a new
        // NfcB.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nfcBOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.NfcB()
    }

    override fun toJson(writer: JsonWriter, value_: NfcTagTechnologyInfo.NfcB?) {
        // Null is refused; wrap the adapter with nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 47 equals 21 + 25 + 1, the exact length of the text returned.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.NfcB")
        append(')')
    }
}
