/*
 * Moshi-mapped JSON holder for one block: its number and data string.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class CardBlock(
    @Json(name = "number") var number: Long? = null,
    @Json(name = "data") var data: String? = null
)
