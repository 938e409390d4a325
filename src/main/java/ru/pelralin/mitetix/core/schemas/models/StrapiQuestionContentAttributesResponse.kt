/*
 * Holds one question record as read from JSON: answer, app, question, site, three timestamps kept
 * as plain strings, and a category wrapper. Every property is nullable and starts null, so absent
 * keys simply remain null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public class StrapiQuestionContentAttributesResponse {
    @Json(name = "answer")
    public var answer: String? = null

    @Json(name = "app")
    public var app: String? = null

    @Json(name = "category")
    public var category: StrapiQuestionCategoryResponse? = null

    @Json(name = "createdAt")
    public var createdAt: String? = null

    @Json(name = "publishedAt")
    public var publishedAt: String? = null

    @Json(name = "question")
    public var question: String? = null

    @Json(name = "site")
    public var site: String? = null

    @Json(name = "updatedAt")
    public var updatedAt: String? = null
}
