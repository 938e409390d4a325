/*
 * Moshi-deserialized shape of an available card service, where every property is nullable and
 * defaults to null, so any JSON field may be absent.
 */
package ru.pelralin.mitetix.sdk.features.tickets.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the generated adapter, and the image property is read from
 * the JSON key imageUrl.
 */
@JsonClass(generateAdapter = true)
internal class CardAvailableServiceResponse(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "price")
    val price: String? = null,

    @Json(name = "imageUrl")
    val image: String? = null,

    @Json(name = "orderTariffId")
    val orderTariffId: Long? = null,

    @Json(name = "comment")
    val comment: String? = null,

    @Json(name = "canCancel")
    val canCancel: Boolean? = null,

    @Json(name = "canWrite")
    val canWrite: Boolean? = null,

    @Json(name = "writeType")
    val writeType: String? = null,

    @Json(name = "tags")
    val tags: List<String>? = null,
)
