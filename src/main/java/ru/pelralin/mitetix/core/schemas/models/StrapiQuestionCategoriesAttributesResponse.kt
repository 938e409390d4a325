/*
 * Holds one question category's fields as read from JSON. Text fields and timestamps are kept as
 * raw strings, alongside an optional rank and a nested questions response. Every field stays null
 * when its key is absent.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StrapiQuestionCategoriesAttributesResponse : Serializable {
    @Json(name = "createdAt")
    var createdAt: String? = null
    @Json(name = "icon")
    var icon: String? = null
    @Json(name = "locale")
    var locale: String? = null
    @Json(name = "name")
    var name: String? = null
    @Json(name = "publishedAt")
    var publishedAt: String? = null
    @Json(name = "questions")
    var questions: StrapiCategoriesQuestionsResponse? = null
    @Json(name = "rank")
    var rank: Int? = null
    @Json(name = "updatedAt")
    var updatedAt: String? = null
}
