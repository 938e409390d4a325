/*
 * Converts StrapiQuestionContentAttributesResponse to and from a JSON object with seven
 * string-or-null fields and one nested category object. The constructor takes two adapters from
 * Moshi. One string adapter is shared by answer, app, createdAt, publishedAt, question, site and
 * updatedAt. The other is the StrapiQuestionCategoryResponse adapter, through which category's
 * data and attributes are read. fromJson collects values and presence flags in a single pass over
 * the keys and only then fills a new instance. toJson writes the eight keys in the order listed in
 * options.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StrapiQuestionContentAttributesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiQuestionContentAttributesResponse>() {
    /**
     * This order fixes the indices 0 to 7 used in fromJson, with category at index 2. Any change
     * here needs the matching change in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer",
        "app",
        "category",
        "createdAt",
        "publishedAt",
        "question",
        "site",
        "updatedAt",
    )

    /**
     * The adapter is labelled answer but is reused for every string field in this class.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "answer",
    )

    /**
     * The nested adapter is fetched once here and reused for every category read or written.
     */
    private val nullableStrapiQuestionCategoryResponseAdapter:
            JsonAdapter<StrapiQuestionCategoryResponse?> =
        moshi.adapter<StrapiQuestionCategoryResponse?>(
            StrapiQuestionCategoryResponse::class.java,
            emptySet(),
            "category",
        )

    /**
     * Every key is written whether or not its value is null. Whether a null comes out as a literal
     * null or is dropped depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: StrapiQuestionContentAttributesResponse?): Unit {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)

        writer.name("app")
        nullableStringAdapter.toJson(writer, value.app)

        writer.name("category")
        nullableStrapiQuestionCategoryResponseAdapter.toJson(writer, value.category)

        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("publishedAt")
        nullableStringAdapter.toJson(writer, value.publishedAt)

        writer.name("question")
        nullableStringAdapter.toJson(writer, value.question)

        writer.name("site")
        nullableStringAdapter.toJson(writer, value.site)

        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)

        writer.endObject()
    }

    /**
     * 61 = 21 for the prefix + 39 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("StrapiQuestionContentAttributesResponse")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): StrapiQuestionContentAttributesResponse {
        var answer: String? = null
        var app: String? = null
        var category: StrapiQuestionCategoryResponse? = null
        var createdAt: String? = null
        var publishedAt: String? = null
        var question: String? = null
        var site: String? = null
        var updatedAt: String? = null
        var answer_set: Boolean = false
        var app_set: Boolean = false
        var category_set: Boolean = false
        var createdAt_set: Boolean = false
        var publishedAt_set: Boolean = false
        var question_set: Boolean = false
        var site_set: Boolean = false
        var updatedAt_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares raw key names against the prepared options. A key spelled
            // differently, even only by letter case, falls to -1 and is discarded along with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    answer_set = true
                }

                1 -> {
                    app = nullableStringAdapter.fromJson(reader)
                    app_set = true
                }

                2 -> {
                    // The nested adapter consumes the whole category object, including its data
                    // wrapper, before the loop reads the next key.
                    category = nullableStrapiQuestionCategoryResponseAdapter.fromJson(reader)
                    category_set = true
                }

                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAt_set = true
                }

                4 -> {
                    publishedAt = nullableStringAdapter.fromJson(reader)
                    publishedAt_set = true
                }

                5 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    question_set = true
                }

                6 -> {
                    site = nullableStringAdapter.fromJson(reader)
                    site_set = true
                }

                7 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    updatedAt_set = true
                }
            }
        }
        reader.endObject()
        val result: StrapiQuestionContentAttributesResponse =
            StrapiQuestionContentAttributesResponse()
        // Absent keys leave the constructor's null defaults untouched. A key present with null
        // assigns null, which gives the same result as long as every default is null.
        if (answer_set) {
            result.answer = answer
        }

        if (app_set) {
            result.app = app
        }

        if (category_set) {
            result.category = category
        }

        if (createdAt_set) {
            result.createdAt = createdAt
        }

        if (publishedAt_set) {
            result.publishedAt = publishedAt
        }

        if (question_set) {
            result.question = question
        }

        if (site_set) {
            result.site = site
        }

        if (updatedAt_set) {
            result.updatedAt = updatedAt
        }

        return result
    }
}
