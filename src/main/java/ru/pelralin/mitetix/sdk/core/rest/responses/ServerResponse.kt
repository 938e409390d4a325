/*
 * Outer JSON envelope holding an optional server message under the "message" key.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerResponse<T> {
    @Json(name = "message")
    var message: ServerMessageResponse<T>? = null
}
