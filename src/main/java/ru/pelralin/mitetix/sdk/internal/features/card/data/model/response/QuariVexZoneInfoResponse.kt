/*
 * Holds a list of zones and a current zone, both nullable and left null when absent from the JSON.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuariVexZoneInfoResponse(
    @Json(name = "zones") var zones: List<QuariVexZoneResponse>? = null,
    @Json(name = "current") var current: QuariVexZoneResponse? = null,
)
