/*
 * Converts NfcTagTechnologyInfo.MifareUltralight, which has no JSON fields, to and from a JSON
 * object. Reading accepts any object and discards everything in it; writing always emits an empty
 * object, {}.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_MifareUltralightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcTagTechnologyInfo.MifareUltralight>() {
    /**
     * With no names listed, selectName returns -1 for every key, so only the skip branch in
     * fromJson can run.
     */
    private val mifareUltralightOptions: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.MifareUltralight {
        // The input must be a JSON object, or beginObject throws. For example, {"a":1} yields a
        // fresh instance with the key skipped.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(mifareUltralightOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.MifareUltralight()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NfcTagTechnologyInfo.MifareUltralight?
    ) {
        // Null is refused here; nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 59 is 21 for the prefix, 37 for the qualified name and 1 for the parenthesis, the exact
     * length of the text.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.MifareUltralight")
        append(')')
    }
}
