/*
 * Reads and writes a single question category entry, the object with "id" and "attributes", which
 * is the outermost of these models. Decoding the attributes hands off to the attributes adapter,
 * which in turn decodes the category's questions. One call here therefore walks the whole category
 * tree.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrapiQuestionCategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrapiQuestionCategoriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "id")

    private val nullableStrapiQuestionCategoriesAttributesResponseAdapter:
            JsonAdapter<StrapiQuestionCategoriesAttributesResponse?> = moshi.adapter(
        StrapiQuestionCategoriesAttributesResponse::class.java, emptySet(), "attributes"
    )

    /**
     * The boxed Int lookup lets a JSON null id decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(StrapiQuestionCategoriesResponse)"

    override fun fromJson(reader: JsonReader): StrapiQuestionCategoriesResponse {
        var attributesValue: StrapiQuestionCategoriesAttributesResponse? = null
        var attributesSet = false
        var idValue: Int? = null
        var idSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName leaves an unknown key unread, so skipName and then skipValue remove it
            // and its value. For example, {"id":3,"meta":{}} yields id 3 only.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { attributesValue = nullableStrapiQuestionCategoriesAttributesResponseAdapter.fromJson(reader); attributesSet = true }
                1 -> { idValue = nullableIntAdapter.fromJson(reader); idSet = true }
            }
        }
        reader.endObject()

        // Only properties whose key was present in the JSON are assigned.
        return StrapiQuestionCategoriesResponse().apply {
            if (attributesSet) attributes = attributesValue
            if (idSet) id = idValue
        }
    }

    /**
     * Writes attributes before id whatever order the input had. A round trip may therefore reorder
     * keys, and it drops any unknown keys that were skipped on reading.
     */
    override fun toJson(writer: JsonWriter, value_: StrapiQuestionCategoriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes"); nullableStrapiQuestionCategoriesAttributesResponseAdapter.toJson(writer, value_.attributes)
        writer.name("id"); nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
