/*
 * Pairs an optional generic body with a head that is never null.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class RequestMessage<T> {

    @Json(name = "body")
    var body: T? = null

    @Json(name = "head")
    var head: RequestHead = RequestHead()
}
