/*
 * Model of the "meta" object, holding only an optional pagination block.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StrapiMetaResponse {

    @Json(name = "pagination")
    var pagination: StrapiPaginationResponse? = null
}
