/*
 * Holds a zones list and a current zone, both of type QuariVexZoneResponse and both null when
 * their key is absent.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuariVexZoneInfoResponse(
    @param:Json(name = "zones") val zones: List<QuariVexZoneResponse>? = null,
    @param:Json(name = "current") val current: QuariVexZoneResponse? = null
)
