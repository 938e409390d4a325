/*
 * Mutable holder for a partner point, read from JSON keys "ident", "name" and "id".
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

class PartnerPointItem : Serializable {
    @Json(name = "ident")
    var identifier: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "id")
    var id: Long? = null
}
