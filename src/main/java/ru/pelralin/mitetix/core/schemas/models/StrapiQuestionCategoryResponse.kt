/*
 * Wraps a category record under the single JSON key data, which is null when absent.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public class StrapiQuestionCategoryResponse {
    @Json(name = "data")
    public var `data`: StrapiQuestionCategoryDataResponse? = null
}
