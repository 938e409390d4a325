/*
 * Maps NfcTagTechnologyInfo.NdefFormatable to and from JSON as an object that carries no fields.
 * fromJson consumes whatever keys the object holds and returns a new instance, and toJson writes
 * {}, so a round trip always yields {}.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_NdefFormatableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcTagTechnologyInfo.NdefFormatable>() {
    /**
     * The option list is empty, so every name read from the object takes the -1 branch and is
     * skipped together with its value.
     */
    private val ndefFormatableOptions: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.NdefFormatable {
        // Any value other than an object makes beginObject throw; an empty object skips the loop
        // and goes straight to endObject.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(ndefFormatableOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.NdefFormatable()
    }

    override fun toJson(writer: JsonWriter, value_: NfcTagTechnologyInfo.NdefFormatable?) {
        // Writing null throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 57 equals 21 + 35 + 1, the length of the prefix, the qualified name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.NdefFormatable")
        append(')')
    }
}
