/*
 * Moshi-mapped card key: nullable keyId, type and value, each defaulting to null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class CardKey(
    @Json(name = "keyId") var keyId: Long? = null,
    @Json(name = "type") var type: String? = null,
    @Json(name = "value") var value: String? = null
)
