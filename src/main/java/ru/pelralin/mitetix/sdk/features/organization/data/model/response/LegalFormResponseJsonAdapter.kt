/*
 * Converts LegalFormResponse to and from JSON with Moshi. fromJson collects id and name in locals
 * while walking the object's keys and passes them to the constructor at the end. toJson writes
 * both keys in that order, with null for missing values.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LegalFormResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegalFormResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * One nullable String adapter serves both id and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(LegalFormResponse)"

    override fun fromJson(reader: JsonReader): LegalFormResponse {
        // Missing keys leave these locals null, which the constructor accepts, so no presence
        // tracking is needed; a repeated key keeps its last value.
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LegalFormResponse(
            id,
            name,
        )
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
}
