/*
 * Pairs a ResponseHead, which the constructor creates empty so it is never null, with an optional
 * body of type T.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseMessage<T> {
    constructor() {
        head = ResponseHead()
    }

    @Json(name = "body")
    var body: T? = null

    @Json(name = "head")
    var head: ResponseHead
}
