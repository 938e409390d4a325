/*
 * Response model whose cardTypes list is read from and written to the JSON key "cardType".
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCardTypesResponse {
    @Json(name = "cardType")
    var cardTypes: List<CardTypeResponse>? = null
}
