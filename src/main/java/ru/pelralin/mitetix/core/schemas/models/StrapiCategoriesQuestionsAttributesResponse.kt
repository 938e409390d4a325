/*
 * Holds the attributes of one question entry: question text, answer, locale, rank and timestamps
 * kept as raw strings. Every field starts as null and stays null unless its JSON key is present,
 * because its adapter assigns only the keys it reads.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StrapiCategoriesQuestionsAttributesResponse : Serializable {

    @Json(name = "answer")
    var answer: String? = null

    @Json(name = "app")
    var app: String? = null

    @Json(name = "createdAt")
    var createdAt: String? = null

    @Json(name = "locale")
    var locale: String? = null

    @Json(name = "publishedAt")
    var publishedAt: String? = null

    @Json(name = "question")
    var question: String? = null

    @Json(name = "rank")
    var rank: Int? = null

    @Json(name = "site")
    var site: String? = null

    @Json(name = "updatedAt")
    var updatedAt: String? = null

}
