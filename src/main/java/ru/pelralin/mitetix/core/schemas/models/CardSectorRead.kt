/*
 * Moshi-mapped sector read result: sector number, a keyId, and the CardBlock list, all nullable.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class CardSectorRead(
    @Json(name = "number") var number: Long? = null,// реальный номер сектора
    @Json(name = "keyId") var keyId: Long? = null,
    @Json(name = "blocks") var blocks: List<CardBlock>? = null
)
