/*
 * Response holding written card sectors; it is a no-argument class, so its adapter assigns sectors
 * after construction.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.CardWriteSector

@JsonClass(generateAdapter = true)
class CardWriteResponseBody {
    @Json(name = "sectors") var sectors: List<CardWriteSector>? = null
}
