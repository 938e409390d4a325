/*
 * Response holding read card sectors; @JsonClass makes Moshi use CardReadResponseBodyJsonAdapter
 * for it.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.CardSector

@JsonClass(generateAdapter = true)
data class CardReadResponseBody(
    @Json(name = "sectors") var sectors: List<CardSector>? = null
)
