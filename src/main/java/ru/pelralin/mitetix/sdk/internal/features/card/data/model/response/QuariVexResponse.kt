/*
 * Response model for a tariff whose properties are all nullable and default to null, so any key
 * the server omits stays null after the generated Moshi adapter parses it. Several property names
 * differ from their JSON keys: tariffGroup is read from "ticketGroup", tariffZone from "zone" and
 * transportTypes from "types". Prices arrive as strings.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuariVexResponse(
    @Json(name = "id") var id: String? = null,
    @Json(name = "regionId") var regionId: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "imageUrl") var imageUrl: String? = null,
    @Json(name = "currencyId") var currencyId: String? = null,
    @Json(name = "priceMin") var pricemin: String? = null,
    @Json(name = "priceMax") var pricemax: String? = null,
    @Json(name = "ticketGroup") var tariffGroup: String? = null,
    @Json(name = "validityDays") var validitydays: Long? = null,
    @Json(name = "zone") var tariffZone: String? = null,
    @Json(name = "types") var transportTypes: List<String>? = null,
    @Json(name = "relatedValues") var relatedValues: List<Int>? = null,
    @Json(name = "relatedIds") var relatedIds: List<String>? = null,
    @Json(name = "zoneInfo") var zoneInfo: QuariVexZoneInfoResponse? = null,
)
