/*
 * Outer response envelope whose optional message holds a ResponseMessage<T>.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerResponse<T> {
    @Json(name = "message")
    var message: ResponseMessage<T>? = null
}
