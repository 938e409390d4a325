/*
 * Moshi-mapped sector: its number plus the list of CardKey entries.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class CardSector(
    @Json(name = "number") var number: Long? = null,// реальный номер сектора
    @Json(name = "keys") var keys: List<CardKey>? = null
)
