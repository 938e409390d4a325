/*
 * Converts StrapiQuestionContentResponse, an object holding an attributes object and an integer
 * id, to and from JSON. The attributes adapter, fetched from Moshi at construction, reads the
 * question fields and, through them, the category wrapper. Parsing one record therefore walks
 * attributes → category → data → attributes. Keys other than attributes and id are skipped,
 * missing keys leave null, and toJson writes both keys every time.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StrapiQuestionContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiQuestionContentResponse>() {
    /**
     * Index 0 is attributes and index 1 is id. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes",
        "id",
    )

    private val nullableStrapiQuestionContentAttributesResponseAdapter:
            JsonAdapter<StrapiQuestionContentAttributesResponse?> =
        moshi.adapter<StrapiQuestionContentAttributesResponse?>(
            StrapiQuestionContentAttributesResponse::class.java,
            emptySet(),
            "attributes",
        )

    /**
     * The boxed Integer adapter lets id be null in both directions.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    public override fun toJson(writer: JsonWriter, value: StrapiQuestionContentResponse?): Unit {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("attributes")
        nullableStrapiQuestionContentAttributesResponseAdapter.toJson(writer, value.attributes)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    /**
     * 51 = 21 for the prefix + 29 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("StrapiQuestionContentResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): StrapiQuestionContentResponse {
        var attributes: StrapiQuestionContentAttributesResponse? = null
        var id: Int? = null
        var attributes_set: Boolean = false
        var id_set: Boolean = false
        // Input that is not a JSON object, including a bare null, makes beginObject throw before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unrecognized key. skipName and skipValue discard it so that the reader
            // stays aligned for the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    attributes = nullableStrapiQuestionContentAttributesResponseAdapter.fromJson(reader)
                    attributes_set = true
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    id_set = true
                }
            }
        }
        reader.endObject()
        val result: StrapiQuestionContentResponse = StrapiQuestionContentResponse()
        // Only keys seen in the input are copied over, and a duplicate key keeps its last value.
        if (attributes_set) {
            result.attributes = attributes
        }

        if (id_set) {
            result.id = id
        }

        return result
    }
}
