/*
 * Converts LegalFormResponse to and from a JSON object with the keys id and name. fromJson
 * collects both values through one shared nullable String adapter and ignores other keys. It
 * passes whatever it found to the constructor, while toJson writes both keys in the same order.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegalFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LegalFormResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    /**
     * One adapter serves both id and name, since both are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LegalFormResponse {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its value null, which the constructor accepts because both
        // parameters are nullable and have no defaults.
        return LegalFormResponse(id, name)
    }

    override fun toJson(writer: JsonWriter, value_: LegalFormResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegalFormResponse)"
}
