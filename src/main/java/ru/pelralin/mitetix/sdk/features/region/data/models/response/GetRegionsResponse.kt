/*
 * Holds the region list from the JSON key pageRecords; it is null when absent.
 */
package ru.pelralin.mitetix.sdk.features.region.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetRegionsResponse(

    @param:Json(name = "pageRecords")
    val regions: List<RegionResponse>? = null
)
