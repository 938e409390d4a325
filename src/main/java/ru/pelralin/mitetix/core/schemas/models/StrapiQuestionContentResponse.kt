/*
 * Pairs one question's attributes with its numeric id. Both are nullable and stay null until the
 * JSON supplies them.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public class StrapiQuestionContentResponse {
    @Json(name = "attributes")
    public var attributes: StrapiQuestionContentAttributesResponse? = null

    @Json(name = "id")
    public var id: Int? = null
}
