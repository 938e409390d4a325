/*
 * Converts NfcTagTechnologyInfo.NfcA to and from a JSON object with two string fields, atqa and
 * sak. fromJson reads the object in one pass: it maps each known name through a fixed option list
 * to one shared String adapter, skips every other name, and constructs the model after the closing
 * brace. toJson writes atqa, then sak. Both fields are required, and neither may be JSON null.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NfcTagTechnologyInfo_NfcAJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcTagTechnologyInfo.NfcA>() {
    /**
     * selectName reports atqa as 0 and sak as 1, and the branches in fromJson rely on that order.
     */
    private val nfcAOptions: JsonReader.Options = JsonReader.Options.of(
        "atqa",
        "sak"
    )

    /**
     * A single String adapter handles both fields, although it is requested under the name atqa.
     */
    private val nfcAStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "atqa"
    )

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.NfcA {
        // Null here means the key has not been seen yet; if a key repeats, the last value wins.
        var atqa: String? = null
        var sak: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nfcAOptions)) {
                0 -> {
                    // An explicit null value fails immediately with unexpectedNull naming the
                    // field.
                    atqa = nfcAStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "atqa", "atqa", reader
                    )
                }

                1 -> {
                    sak = nfcAStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sak", "sak", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty; for example, {"atqa":"x"} fails on sak. Both
        // strings are kept exactly as read, with no check on their content.
        return NfcTagTechnologyInfo.NfcA(
            atqa = atqa ?: throw Util.missingProperty("atqa", "atqa", reader),
            sak = sak ?: throw Util.missingProperty("sak", "sak", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NfcTagTechnologyInfo.NfcA?) {
        // A null value throws; callers writing nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atqa")
        nfcAStringAdapter.toJson(writer, value_.atqa)
        writer.name("sak")
        nfcAStringAdapter.toJson(writer, value_.sak)
        writer.endObject()
    }

    /**
     * 47 is 21 for the prefix, 25 for the qualified name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.NfcA")
        append(')')
    }
}
