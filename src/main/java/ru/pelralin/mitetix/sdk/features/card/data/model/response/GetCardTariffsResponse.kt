/*
 * Holds the list found under the JSON key tariff, with each element a QuariVexResponse; the field
 * is null when the key is absent.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetCardTariffsResponse(
    @param:Json(name = "tariff") val tariff: List<QuariVexResponse>? = null
)
