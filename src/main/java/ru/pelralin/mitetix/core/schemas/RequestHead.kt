/*
 * Holds the head fields of a request message, all nullable and null by default, which Moshi maps
 * to the JSON keys named in @Json.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class RequestHead {

    @Json(name = "featureTags")
    var featureTags: List<String>? = null

    @Json(name = "languageId")
    var languageId: String? = null

    @Json(name = "type")
    var msgType: String? = null

    @Json(name = "phone")
    var phone: String? = null

    @Json(name = "regionId")
    var regionId: Long? = null

    @Json(name = "serial")
    var serial: String? = null

    @Json(name = "sessionId")
    var sessionId: String? = null

    /**
     * The Kotlin name termSerial maps to the JSON key terminalId.
     */
    @Json(name = "terminalId")
    var termSerial: String? = null

    @Json(name = "time")
    var time: String? = null
}
