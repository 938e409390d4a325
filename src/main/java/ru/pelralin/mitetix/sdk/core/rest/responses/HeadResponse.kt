/*
 * Holds the metadata object read from the "head" key of a server message: status and result
 * fields, feature tags, a notification count, support and map links, and a version. Each property
 * starts as null and stays null unless the parsed JSON supplies it.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import com.squareup.moshi.Json

@Suppress("unused")
class HeadResponse {

    //#region Properties

    @Json(name = "compatibilityStatus")
    var compatibilityStatus: String? = null
        private set

    @Json(name = "featureTags")
    var featureTags: List<String>? = null
        private set

    @Json(name = "notifications")
    var notifications: Int? = null
        private set

    @Json(name = "resultCode")
    var resultCode: Long? = null
        private set

    @Json(name = "resultMessage")
    var resultMessage: String? = null
        private set

    @Json(name = "subwayMapUrl")
    var subwayMapUrl: String? = null
        private set

    @Json(name = "supportToken")
    var supportToken: String? = null
        private set

    @Json(name = "supportUrl")
    var supportUrl: String? = null
        private set

    @Json(name = "version")
    var version: String? = null
        private set
    //#endregion
}
