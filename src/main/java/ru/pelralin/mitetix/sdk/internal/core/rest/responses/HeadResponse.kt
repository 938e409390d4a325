/*
 * Mutable holder for the "head" object of a server message, filled from the JSON keys named in
 * each @Json annotation. Every field starts as null, so a key missing from the JSON leaves its
 * field null.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import com.squareup.moshi.Json

class HeadResponse {
    @Json(name = "resultCode")
    var resultCode: Long? = null

    @Json(name = "resultMessage")
    var resultMessage: String? = null

    @Json(name = "cardnumber")
    var cardnumber: String? = null

    @Json(name = "lastrecordedtariffid")
    var lastrecordedtariffid: String? = null

    @Json(name = "lastrecordedtariffprice")
    var lastrecordedtariffprice: Float? = null

    @Json(name = "time")
    var time: String? = null

    @Json(name = "supportUrl")
    var supportUrl: String? = null

    @Json(name = "sessionId")
    var sessionId: String? = null

    @Json(name = "notifications")
    var notifications: Int? = null

    @Json(name = "version")
    var version: String? = null

    @Json(name = "compatibilityStatus")
    var compatibilityStatus: String? = null

    @Json(name = "supportToken")
    var supportToken: String? = null

    /**
     * Stays null when the key is absent, which is not the same as an empty list.
     */
    @Json(name = "featureTags")
    var featureTags: List<String>? = null

    @Json(name = "subwayMapUrl")
    var subwayMapUrl: String? = null
}
