/*
 * Wraps a RequestMessage<T> under the JSON key message, defaulting to a fresh instance.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerRequest<T> {

    @Json(name = "message")
    var message: RequestMessage<T> = RequestMessage()
}
