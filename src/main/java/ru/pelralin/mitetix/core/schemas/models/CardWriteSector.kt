/*
 * Describes one card sector to write, as Moshi reads it from snake_case keys: its number, key
 * types and values for writing and reading, and its blocks.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class CardWriteSector(
    @Json(name = "number")
    var number: Long? = null,
    @Json(name = "write_key_type")
    var write_key_type: String? = null,
    @Json(name = "write_key_value")
    var write_key_value: String? = null,
    @Json(name = "read_key_type")
    var read_key_type: String? = null,
    @Json(name = "read_key_value")
    var read_key_value: String? = null,
    @Json(name = "blocks")
    var blocks: List<CardBlock>? = null
)
