/*
 * Moshi-mapped model of one tariff zone; each field is nullable with a null default, so a key
 * missing from the JSON leaves that field null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

data class TariffZoneResponse(
    @Json(name = "id") var id: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "imageSvg") var imageSvg: String? = null,
    @Json(name = "imagePng") var imagePng: String? = null,
    @Json(name = "color") var color: String? = null,
) : Serializable
