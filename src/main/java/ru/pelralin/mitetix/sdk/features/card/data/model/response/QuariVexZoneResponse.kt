/*
 * Maps a JSON object with keys id, name, description, imageSvg, imagePng and color onto six
 * nullable strings, each null by default; QuariVexZoneResponseJsonAdapter converts it.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuariVexZoneResponse(
    @param:Json(name = "id") val id: String? = null,
    @param:Json(name = "name") val name: String? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "imageSvg") val imageSvg: String? = null,
    @param:Json(name = "imagePng") val imagePng: String? = null,
    @param:Json(name = "color") val color: String? = null
)
