/*
 * Holds a list of T items under data and a StrapiMetaResponse under meta; both default to null.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerStrapiResponse<T> {
    @Json(name = "data")
    var data: List<T>? = null

    @Json(name = "meta")
    var meta: StrapiMetaResponse? = null
}
