/*
 * Wraps the region list that arrives under the JSON key pageRecords, leaving it null when the key
 * is missing.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetRegionsResponse(
    @Json(name = "pageRecords")
    var regions: List<RegionResponse>? = null
)
