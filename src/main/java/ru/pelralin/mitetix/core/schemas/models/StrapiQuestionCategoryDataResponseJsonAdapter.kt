/*
 * Converts StrapiQuestionCategoryDataResponse to and from a JSON object holding an attributes
 * object and an integer id. The constructor fetches two adapters from Moshi: the
 * StrapiQuestionCategoryAttributes adapter, which parses the nested attributes inside this
 * adapter's read loop, and a boxed Int adapter, so id may be null. fromJson records which keys
 * appeared and copies only those onto a new instance. toJson always writes both keys.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StrapiQuestionCategoryDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiQuestionCategoryDataResponse>() {
    /**
     * Index 0 is attributes and index 1 is id, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes",
        "id",
    )

    private val nullableStrapiQuestionCategoryAttributesAdapter:
            JsonAdapter<StrapiQuestionCategoryAttributes?> =
        moshi.adapter<StrapiQuestionCategoryAttributes?>(
            StrapiQuestionCategoryAttributes::class.java,
            emptySet(),
            "attributes",
        )

    /**
     * javaObjectType asks Moshi for java.lang.Integer rather than the primitive int, so a JSON
     * null for id reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    public override fun toJson(writer: JsonWriter, value: StrapiQuestionCategoryDataResponse?): Unit {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("attributes")
        nullableStrapiQuestionCategoryAttributesAdapter.toJson(writer, value.attributes)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    /**
     * 56 = 21 for the prefix + 34 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("StrapiQuestionCategoryDataResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): StrapiQuestionCategoryDataResponse {
        var attributes: StrapiQuestionCategoryAttributes? = null
        var id: Int? = null
        var attributes_set: Boolean = false
        var id_set: Boolean = false
        // A top-level JSON null or any non-object value makes beginObject throw, so an absent
        // object must be handled by the caller or by a nullSafe wrapper.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    attributes = nullableStrapiQuestionCategoryAttributesAdapter.fromJson(reader)
                    attributes_set = true
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    id_set = true
                }
            }
        }
        // endObject is reached only after every key has been consumed or skipped, so the reader is
        // left positioned after this object for the enclosing adapter.
        reader.endObject()
        val result: StrapiQuestionCategoryDataResponse = StrapiQuestionCategoryDataResponse()
        if (attributes_set) {
            result.attributes = attributes
        }

        if (id_set) {
            result.id = id
        }

        return result
    }
}
