/*
 * Maps a question category's attributes object to and from
 * StrapiQuestionCategoriesAttributesResponse. fromJson reads keys in any order and matches each
 * against a fixed list. It stores each decoded value in a local with a flag, and only after the
 * object closes copies the flagged values into a new instance. Strings, the integer rank and the
 * nested questions object each go through their own delegate adapter, and the questions delegate
 * in turn decodes its whole item list. toJson writes all eight keys in one fixed order.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrapiQuestionCategoriesAttributesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrapiQuestionCategoriesAttributesResponse>() {
    /**
     * Indexes 0 to 7 follow this order and must match the branches in fromJson. Adding a key means
     * appending it here and adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdAt", "icon", "locale", "name", "publishedAt", "questions", "rank", "updatedAt"
    )

    /**
     * One String adapter serves all five string keys; the "createdAt" name given at lookup does
     * not tie it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val nullableStrapiCategoriesQuestionsResponseAdapter:
            JsonAdapter<StrapiCategoriesQuestionsResponse?> = moshi.adapter(
        StrapiCategoriesQuestionsResponse::class.java, emptySet(), "questions"
    )

    /**
     * Int is looked up as its boxed Java type so that a JSON null decodes to null rather than
     * failing. A non-integer number such as 2.5 is still rejected by this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "rank"
    )

    override fun toString(): String = "GeneratedJsonAdapter(StrapiQuestionCategoriesAttributesResponse)"

    override fun fromJson(reader: JsonReader): StrapiQuestionCategoriesAttributesResponse {
        var createdAtValue: String? = null; var createdAtSet = false
        var iconValue: String? = null; var iconSet = false
        var localeValue: String? = null; var localeSet = false
        var nameValue: String? = null; var nameSet = false
        var publishedAtValue: String? = null; var publishedAtSet = false
        var questionsValue: StrapiCategoriesQuestionsResponse? = null; var questionsSet = false
        var rankValue: Int? = null; var rankSet = false
        var updatedAtValue: String? = null; var updatedAtSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { createdAtValue = nullableStringAdapter.fromJson(reader); createdAtSet = true }
                1 -> { iconValue = nullableStringAdapter.fromJson(reader); iconSet = true }
                2 -> { localeValue = nullableStringAdapter.fromJson(reader); localeSet = true }
                3 -> { nameValue = nullableStringAdapter.fromJson(reader); nameSet = true }
                4 -> { publishedAtValue = nullableStringAdapter.fromJson(reader); publishedAtSet = true }
                // The nested object is read in full here, including its "data" array, before the
                // next key of this object is examined.
                5 -> { questionsValue = nullableStrapiCategoriesQuestionsResponseAdapter.fromJson(reader); questionsSet = true }
                6 -> { rankValue = nullableIntAdapter.fromJson(reader); rankSet = true }
                7 -> { updatedAtValue = nullableStringAdapter.fromJson(reader); updatedAtSet = true }
            }
        }
        reader.endObject()

        // Only properties whose key was present in the JSON are assigned.
        return StrapiQuestionCategoriesAttributesResponse().apply {
            if (createdAtSet) createdAt = createdAtValue
            if (iconSet) icon = iconValue
            if (localeSet) locale = localeValue
            if (nameSet) name = nameValue
            if (publishedAtSet) publishedAt = publishedAtValue
            // Flags rather than null checks decide assignment. An explicit JSON null still assigns
            // null, while an absent key leaves the constructor's default.
            if (questionsSet) questions = questionsValue
            if (rankSet) rank = rankValue
            if (updatedAtSet) updatedAt = updatedAtValue
        }
    }

    override fun toJson(writer: JsonWriter, value_: StrapiQuestionCategoriesAttributesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt"); nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("icon"); nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("locale"); nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("publishedAt"); nullableStringAdapter.toJson(writer, value_.publishedAt)
        writer.name("questions"); nullableStrapiCategoriesQuestionsResponseAdapter.toJson(writer, value_.questions)
        writer.name("rank"); nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("updatedAt"); nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
