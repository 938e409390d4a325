/*
 * Response model whose fields are all nullable with null defaults, so any subset of its JSON keys,
 * including none, still yields an instance.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several JSON keys differ from the property names: priceMin, priceMax, ticketGroup, validityDays,
 * zone and types map to pricemin, pricemax, tariffGroup, validitydays, tariffZone and
 * transportTypes.
 */
@JsonClass(generateAdapter = true)
internal class QuariVexResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "regionId")
    val regionId: Long? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "currencyId")
    val currencyId: String? = null,
    @Json(name = "priceMin")
    val pricemin: String? = null,
    @Json(name = "priceMax")
    val pricemax: String? = null,
    @Json(name = "ticketGroup")
    val tariffGroup: String? = null,
    @Json(name = "validityDays")
    val validitydays: Long? = null,
    @Json(name = "zone")
    val tariffZone: String? = null,
    @Json(name = "types")
    val transportTypes: List<String>? = null,
    @Json(name = "relatedValues")
    val relatedValues: List<Int>? = null,
    @Json(name = "relatedIds")
    val relatedIds: List<String>? = null,
    @Json(name = "zoneInfo")
    val zoneInfo: QuariVexZoneInfoResponse? = null,
)
