/*
 * Converts a JSON object holding one "data" array to and from StrapiCategoriesQuestionsResponse.
 * The list adapter decodes each element with the adapter for
 * StrapiCategoriesQuestionsDataResponse, so reading this object also reads every item's attributes
 * and id.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StrapiCategoriesQuestionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrapiCategoriesQuestionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built from a parameterized List type because List::class.java alone erases the element type,
     * and Moshi could not then pick the element adapter.
     */
    private val nullableListOfStrapiCategoriesQuestionsDataResponseAdapter:
            JsonAdapter<List<StrapiCategoriesQuestionsDataResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StrapiCategoriesQuestionsDataResponse::class.java),
        emptySet(),
        "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(StrapiCategoriesQuestionsResponse)"

    override fun fromJson(reader: JsonReader): StrapiCategoriesQuestionsResponse {
        var dataValue: List<StrapiCategoriesQuestionsDataResponse>? = null
        var dataSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "data" is skipped along with its nested value, without being
            // decoded.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { dataValue = nullableListOfStrapiCategoriesQuestionsDataResponseAdapter.fromJson(reader); dataSet = true }
            }
        }
        reader.endObject()

        // Only properties whose key was present in the JSON are assigned.
        return StrapiCategoriesQuestionsResponse().apply {
            if (dataSet) data = dataValue
        }
    }

    override fun toJson(writer: JsonWriter, value_: StrapiCategoriesQuestionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even when data is null. Whether the null appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("data")
        nullableListOfStrapiCategoriesQuestionsDataResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
