/*
 * Holds a category's name, icon and timestamp strings, without locale, rank or questions. Each
 * field stays null unless it is set from JSON.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StrapiQuestionCategoryAttributes : Serializable {
    @Json(name = "createdAt")
    var createdAt: String? = null
    @Json(name = "icon")
    var icon: String? = null
    @Json(name = "name")
    var name: String? = null
    @Json(name = "publishedAt")
    var publishedAt: String? = null
    @Json(name = "updatedAt")
    var updatedAt: String? = null
}
