package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All nine fields are nullable Strings defaulting to null. JSON names equal the property names,
 * including lowercase "firstname" and "surname".
 */
@JsonClass(generateAdapter = true)
internal class OrderDeliveryInfoRequest(
    @Json(name = "type") val type: String? = null,
    @Json(name = "deliveryServiceId") val deliveryServiceId: String? = null,
    @Json(name = "deliveryVariantId") val deliveryVariantId: String? = null,
    @Json(name = "postAddressZip") val postAddressZip: String? = null,
    @Json(name = "postAddressStreet") val postAddressStreet: String? = null,
    @Json(name = "postAddressHouse") val postAddressHouse: String? = null,
    @Json(name = "firstname") val firstname: String? = null,
    @Json(name = "surname") val surname: String? = null,
    @Json(name = "phone") val phone: String? = null,
)
