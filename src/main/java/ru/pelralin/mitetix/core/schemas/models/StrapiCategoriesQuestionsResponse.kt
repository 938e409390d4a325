/*
 * Wraps a JSON object's "data" array of question items, which is null when the key is absent or
 * null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StrapiCategoriesQuestionsResponse : Serializable {
    @Json(name = "data")
    var data: List<StrapiCategoriesQuestionsDataResponse>? = null
}
