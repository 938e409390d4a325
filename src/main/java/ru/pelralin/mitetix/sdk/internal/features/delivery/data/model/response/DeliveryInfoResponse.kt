/*
 * Holds the delivery details decoded from a JSON object: nine nullable text fields, each
 * defaulting to null, so any key may be missing or null in the payload.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key surname fills lastName, so renaming the property leaves the wire format unchanged;
 * every other key matches its property name.
 */
@JsonClass(generateAdapter = true)
internal class DeliveryInfoResponse(
    @Json(name = "type")                var type: String? = null,
    @Json(name = "deliveryServiceId")   var deliveryServiceId: String? = null,
    @Json(name = "deliveryVariantId")   var deliveryVariantId: String? = null,
    @Json(name = "postAddressZip")      var postAddressZip: String? = null,
    @Json(name = "postAddressStreet")   var postAddressStreet: String? = null,
    @Json(name = "postAddressHouse")    var postAddressHouse: String? = null,
    @Json(name = "firstname")           var firstname: String? = null,
    @Json(name = "surname")             var lastName: String? = null,
    @Json(name = "phone")               var phone: String? = null,
)
