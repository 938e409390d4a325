/*
 * Reads and writes NfcTagTechnologyInfo.NfcF as a JSON object with no fields. Input keys are all
 * skipped and a new instance is returned; output is always {}.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_NfcFJsonAdapter(moshi: Moshi) : JsonAdapter<NfcTagTechnologyInfo.NfcF>() {
    /**
     * Empty options make selectName return -1 for every key, so the skip branch handles all input.
     */
    private val nfcFOptions: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.NfcF {
        // beginObject requires an object token; {"n":0} and {} both give a new NfcF.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nfcFOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.NfcF()
    }

    override fun toJson(writer: JsonWriter, value_: NfcTagTechnologyInfo.NfcF?) {
        // A null value throws; use nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 47 is the exact result length: 21 for the prefix, 25 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.NfcF")
        append(')')
    }
}
