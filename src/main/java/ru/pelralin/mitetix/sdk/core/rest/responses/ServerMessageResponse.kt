/*
 * Pairs a generic payload under "body" with metadata under "head"; head starts as an empty
 * HeadResponse rather than null.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerMessageResponse<T> {

    //#region Properties

    @Json(name = "body")
    var body: T? = null

    @Json(name = "head")
    var head = HeadResponse()

    //#endregion
}
