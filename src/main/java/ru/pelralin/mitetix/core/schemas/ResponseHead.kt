/*
 * Holds the header fields of a server response as mutable, nullable properties, each bound to an
 * explicit JSON key by @Json. ResponseHeadJsonAdapter reads and writes exactly these thirteen
 * keys, so a property added here also needs its own entry there.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseHead {
    @Json(name = "cardnumber")
    var cardnumber: String? = null

    @Json(name = "compatibilityStatus")
    var compatibilityStatus: String? = null

    @Json(name = "featureTags")
    var featureTags: List<String>? = null

    @Json(name = "lastrecordedtariffid")
    var lastrecordedtariffid: String? = null

    /**
     * Boxed Float, so an unset price stays null instead of 0.
     */
    @Json(name = "lastrecordedtariffprice")
    var lastrecordedtariffprice: Float? = null

    @Json(name = "notifications")
    var notifications: Int? = null

    @Json(name = "resultCode")
    var resultCode: Long? = null

    @Json(name = "resultMessage")
    var resultMessage: String? = null

    @Json(name = "sessionId")
    var sessionId: String? = null

    @Json(name = "supportToken")
    var supportToken: String? = null

    @Json(name = "supportUrl")
    var supportUrl: String? = null

    @Json(name = "time")
    var time: String? = null

    @Json(name = "version")
    var version: String? = null
}
