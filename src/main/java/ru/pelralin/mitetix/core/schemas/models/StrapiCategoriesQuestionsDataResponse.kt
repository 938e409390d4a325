/*
 * Wraps one question entry: its numeric id and its attributes object, both null until set.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StrapiCategoriesQuestionsDataResponse : Serializable {

    @Json(name = "attributes")
    var attributes: StrapiCategoriesQuestionsAttributesResponse? = null

    @Json(name = "id")
    var id: Int? = null
}
