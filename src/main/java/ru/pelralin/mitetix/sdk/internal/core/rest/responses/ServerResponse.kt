package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerResponse<T> {
    /**
     * Stays null when the JSON has no message key.
     */
    @Json(name = "message")
    var message: ServerMessageResponse<T>? = null
}
