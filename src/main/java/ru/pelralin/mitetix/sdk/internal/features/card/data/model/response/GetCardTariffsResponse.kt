/*
 * Wraps the list found under the JSON key tariff; a missing key leaves it null.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetCardTariffsResponse(
  @Json(name = "tariff")
  public var tariff: List<QuariVexResponse>? = null,
)
