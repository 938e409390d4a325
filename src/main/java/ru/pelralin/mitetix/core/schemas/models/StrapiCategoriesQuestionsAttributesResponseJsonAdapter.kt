/*
 * Converts StrapiCategoriesQuestionsAttributesResponse to and from a JSON object with nine keys.
 * fromJson reads each known key into a local with a matching flag and skips unknown keys. It then
 * builds the object with its no-argument constructor and assigns only the flagged fields, so
 * absent keys keep the class's own initial values. toJson writes all nine keys in a fixed order.
 * Two shared adapters cover the types: one for nullable strings and one for a nullable boxed Int.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StrapiCategoriesQuestionsAttributesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StrapiCategoriesQuestionsAttributesResponse>() {
  /**
   * selectName returns a position in this list, so the branches in fromJson must follow the same
   * order; for example, "rank" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer", "app", "createdAt",
      "locale", "publishedAt", "question", "rank", "site", "updatedAt")

  /**
   * This single nullable String adapter serves all eight string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "answer")

  /**
   * The boxed Int type lets a JSON null for rank read as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  public override fun toString(): String = "GeneratedJsonAdapter(StrapiCategoriesQuestionsAttributesResponse)"

  public override fun fromJson(reader: JsonReader): StrapiCategoriesQuestionsAttributesResponse {
    var answer: String? = null
    var app: String? = null
    var createdAt: String? = null
    var locale: String? = null
    var publishedAt: String? = null
    var question: String? = null
    var rank: Int? = null
    var site: String? = null
    var updatedAt: String? = null
    // The flags tell a key that was present with a null value apart from a missing key, since both
    // leave the local null.
    var answer_set: Boolean = false
    var app_set: Boolean = false
    var createdAt_set: Boolean = false
    var locale_set: Boolean = false
    var publishedAt_set: Boolean = false
    var question_set: Boolean = false
    var rank_set: Boolean = false
    var site_set: Boolean = false
    var updatedAt_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          answer = nullableStringAdapter.fromJson(reader)
          answer_set = true
        }
        1 -> {
          app = nullableStringAdapter.fromJson(reader)
          app_set = true
        }
        2 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          createdAt_set = true
        }
        3 -> {
          locale = nullableStringAdapter.fromJson(reader)
          locale_set = true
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
          rank = nullableIntAdapter.fromJson(reader)
          rank_set = true
        }
        7 -> {
          site = nullableStringAdapter.fromJson(reader)
          site_set = true
        }
        8 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          updatedAt_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built before assignment because the class has only a no-argument constructor
    // and mutable properties.
    val result = StrapiCategoriesQuestionsAttributesResponse()
    // Example: the input {"rank":3} sets only rank_set, so result.rank becomes 3 and the other
    // eight fields stay at their declared null.
    if (answer_set) {
      result.answer = answer
    }
    if (app_set) {
      result.app = app
    }
    if (createdAt_set) {
      result.createdAt = createdAt
    }
    if (locale_set) {
      result.locale = locale
    }
    if (publishedAt_set) {
      result.publishedAt = publishedAt
    }
    if (question_set) {
      result.question = question
    }
    if (rank_set) {
      result.rank = rank
    }
    if (site_set) {
      result.site = site
    }
    if (updatedAt_set) {
      result.updatedAt = updatedAt
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, `value`: StrapiCategoriesQuestionsAttributesResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null property goes out as JSON null when the writer serializes nulls; otherwise JsonWriter
    // drops both the name and the value.
    writer.name("answer")
    nullableStringAdapter.toJson(writer, `value`.answer)
    writer.name("app")
    nullableStringAdapter.toJson(writer, `value`.app)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, `value`.createdAt)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, `value`.locale)
    writer.name("publishedAt")
    nullableStringAdapter.toJson(writer, `value`.publishedAt)
    writer.name("question")
    nullableStringAdapter.toJson(writer, `value`.question)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, `value`.rank)
    writer.name("site")
    nullableStringAdapter.toJson(writer, `value`.site)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, `value`.updatedAt)
    writer.endObject()
  }
}
