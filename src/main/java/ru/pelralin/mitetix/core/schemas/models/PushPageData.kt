/*
 * Holds the optional push payload object read from and written to the JSON key "payload".
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushPageData(

    @Json(name = "payload")
    var pushDataPayload: PushDataPayload? = null,
)
