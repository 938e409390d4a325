/*
 * Pagination block with page, pageCount, pageSize and total as nullable Ints, left null when
 * absent from the JSON.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StrapiPaginationResponse {

    @Json(name = "page")
    var page: Int? = null

    @Json(name = "pageCount")
    var pageCount: Int? = null

    @Json(name = "pageSize")
    var pageSize: Int? = null

    @Json(name = "total")
    var total: Int? = null
}
