/*
 * Holds one page of push records with its paging counters, read from and written to JSON. Every
 * field is nullable and defaults to null, so absent keys leave null.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.PushPageRecord
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetPushListResponseBody(
    @Json(name = "pageRecords") var pageRecords: List<PushPageRecord>? = null,
    @Json(name = "pagesTotal") var pagesTotal: Int? = null,
    @Json(name = "pageNumber") var pageNumber: Int? = null,
    @Json(name = "pageSize") var pageSize: Int? = null,
    @Json(name = "recordsTotal") var recordsTotal: Int? = null,
): Serializable
