/*
 * Maps a JSON object with keys id, name, description, imageUrl, price and deposit onto six
 * nullable strings, each null by default; CardTypeResponseJsonAdapter converts it.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CardTypeResponse(
    @param:Json(name = "id") val id: String? = null,
    @param:Json(name = "name") val name: String? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "imageUrl") val imageUrl: String? = null,
    @param:Json(name = "price") val price: String? = null,
    @param:Json(name = "deposit") val deposit: String? = null
)
