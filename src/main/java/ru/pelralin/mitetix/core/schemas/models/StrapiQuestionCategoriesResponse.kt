/*
 * Models one question category entry: its integer id plus an attributes object, both null when
 * missing from the JSON.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StrapiQuestionCategoriesResponse : Serializable {
    @Json(name = "attributes")
    var attributes: StrapiQuestionCategoriesAttributesResponse? = null
    @Json(name = "id")
    var id: Int? = null
}
