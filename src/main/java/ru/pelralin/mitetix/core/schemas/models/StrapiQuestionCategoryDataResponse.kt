/*
 * Pairs a category's attributes with its numeric id. Both are nullable and stay null when the JSON
 * omits them.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public class StrapiQuestionCategoryDataResponse {
    @Json(name = "attributes")
    public var attributes: StrapiQuestionCategoryAttributes? = null

    @Json(name = "id")
    public var id: Int? = null
}
