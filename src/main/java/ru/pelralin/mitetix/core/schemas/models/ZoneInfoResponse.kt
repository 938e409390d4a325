/*
 * Pairs the list of tariff zones with the zone under the "current" key, both null when absent from
 * the JSON.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

data class ZoneInfoResponse(
    @Json(name = "zones") var zones: List<TariffZoneResponse>? = null,
    @Json(name = "current") var current: TariffZoneResponse? = null
) : Serializable
