/*
 * Holds one address record read by Moshi: each property maps to the JSON key in its annotation and
 * defaults to null when absent.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class AddressPageRecord(
    @Json(name = "id") var id: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "addresselementname") var addresselementname: String? = null,
    @Json(name = "addresselementid") var addresselementid: String? = null,
    @Json(name = "addresselementtype") var addresselementtype: String? = null,
    @Json(name = "score") var score: Int? = null,
)
