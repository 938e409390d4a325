/*
 * Inner part of a server reply: a generic body, which is null unless set, and a head that defaults
 * to an empty HeadResponse.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerMessageResponse<T> {
    @Json(name = "body")
    var body: T? = null

    @Json(name = "head")
    var head: HeadResponse = HeadResponse()
}
