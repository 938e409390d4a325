/*
 * Moshi adapter for the field-less IsoDep variant. With an empty options table, selectName returns
 * -1 for every member name, so fromJson skips every member of the incoming object and returns a
 * fresh IsoDep. toJson always writes an empty object {}, and a null value must go through
 * nullSafe().
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NfcTagTechnologyInfo_IsoDepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NfcTagTechnologyInfo.IsoDep>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.IsoDep {
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return NfcTagTechnologyInfo.IsoDep()
    }

    override fun toJson(writer: JsonWriter, value: NfcTagTechnologyInfo.IsoDep?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NfcTagTechnologyInfo.IsoDep)"
}
