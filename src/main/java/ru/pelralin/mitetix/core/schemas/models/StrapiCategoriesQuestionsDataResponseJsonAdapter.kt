/*
 * Reads and writes one item of a questions list, a JSON object with an "attributes" object and an
 * integer "id", using Moshi's streaming reader and writer. fromJson walks the object's keys once,
 * hands each known value to a nested adapter and assigns it only after the object closes. toJson
 * writes both keys back in a fixed order.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrapiCategoriesQuestionsDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrapiCategoriesQuestionsDataResponse>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for "attributes", 1 for "id" and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "id")

    private val nullableStrapiCategoriesQuestionsAttributesResponseAdapter:
            JsonAdapter<StrapiCategoriesQuestionsAttributesResponse?> = moshi.adapter(
        StrapiCategoriesQuestionsAttributesResponse::class.java, emptySet(), "attributes"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(StrapiCategoriesQuestionsDataResponse)"

    override fun fromJson(reader: JsonReader): StrapiCategoriesQuestionsDataResponse {
        var attributesValue: StrapiCategoriesQuestionsAttributesResponse? = null
        var attributesSet = false
        var idValue: Int? = null
        var idSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName does not consume an unmatched key, so skipName must run before skipValue.
            // For {"id":7,"extra":true} the result gets id 7, and "extra" is dropped with its
            // whole value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { attributesValue = nullableStrapiCategoriesQuestionsAttributesResponseAdapter.fromJson(reader); attributesSet = true }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> { idValue = nullableIntAdapter.fromJson(reader); idSet = true }
            }
        }
        reader.endObject()

        // Only properties whose key was present in the JSON are assigned.
        return StrapiCategoriesQuestionsDataResponse().apply {
            if (attributesSet) attributes = attributesValue
            if (idSet) id = idValue
        }
    }

    override fun toJson(writer: JsonWriter, value_: StrapiCategoriesQuestionsDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes"); nullableStrapiCategoriesQuestionsAttributesResponseAdapter.toJson(writer, value_.attributes)
        writer.name("id"); nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
