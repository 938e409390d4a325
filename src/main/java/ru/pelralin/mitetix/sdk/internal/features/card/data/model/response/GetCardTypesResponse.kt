/*
 * Holds the list found under the JSON key cardType, exposed as cardTypes; it is null when the key
 * is absent.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class GetCardTypesResponse {
  @Json(name = "cardType")
  public var cardTypes: List<CardTypeResponse>? = null
}
