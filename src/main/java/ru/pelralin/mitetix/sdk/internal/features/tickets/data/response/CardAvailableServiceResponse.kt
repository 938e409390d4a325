/*
 * Holds one available card service as the server sends it, with every property nullable and
 * defaulting to null so that any key may be absent from the JSON.
 */
package ru.pelralin.mitetix.sdk.internal.features.tickets.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CardAvailableServiceResponse(
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "price")
    var price: String? = null,
    @Json(name = "imageUrl")
    var image: String? = null,
    @Json(name = "orderTariffId")
    var orderTariffId: Long? = null,
    @Json(name = "comment")
    var comment: String? = null,
    @Json(name = "canCancel")
    var canCancel: Boolean? = null,
    @Json(name = "canWrite")
    var canWrite: Boolean? = null,
    @Json(name = "writeType")
    var writeType: String? = null,
    @Json(name = "tags")
    var tags: List<String>? = null,
)
