/*
 * Converts StrapiQuestionCategoryResponse, a wrapper whose only key is data, to and from JSON.
 * When data is read, the nested object is handed to the StrapiQuestionCategoryDataResponse
 * adapter, which in turn reads attributes. One call therefore unwraps the whole data → attributes
 * chain, and any other key at this level is skipped.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StrapiQuestionCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiQuestionCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableStrapiQuestionCategoryDataResponseAdapter:
            JsonAdapter<StrapiQuestionCategoryDataResponse?> =
        moshi.adapter<StrapiQuestionCategoryDataResponse?>(
            StrapiQuestionCategoryDataResponse::class.java,
            emptySet(),
            "data",
        )

    public override fun toJson(writer: JsonWriter, value: StrapiQuestionCategoryResponse?): Unit {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableStrapiQuestionCategoryDataResponseAdapter.toJson(writer, value.`data`)

        writer.endObject()
    }

    /**
     * 52 = 21 for the prefix + 30 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("StrapiQuestionCategoryResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): StrapiQuestionCategoryResponse {
        var `data`: StrapiQuestionCategoryDataResponse? = null
        var data_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    `data` = nullableStrapiQuestionCategoryDataResponseAdapter.fromJson(reader)
                    data_set = true
                }
            }
        }
        reader.endObject()
        val result: StrapiQuestionCategoryResponse = StrapiQuestionCategoryResponse()
        // When data is absent or null, the result's data stays null, so callers must check it
        // before reaching attributes.
        if (data_set) {
            result.`data` = `data`
        }

        return result
    }
}
