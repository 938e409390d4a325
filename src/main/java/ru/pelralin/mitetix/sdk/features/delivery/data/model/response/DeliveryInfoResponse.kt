/*
 * Holds the delivery details that the Moshi adapter decodes from a JSON object. Every field is a
 * nullable String that defaults to null, so any key may be absent, and the JSON key surname fills
 * lastName.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeliveryInfoResponse(
  @Json(name = "type") val type: String? = null,
  @Json(name = "deliveryServiceId") val deliveryServiceId: String? = null,
  @Json(name = "deliveryVariantId") val deliveryVariantId: String? = null,
  @Json(name = "postAddressZip") val postAddressZip: String? = null,
  @Json(name = "postAddressStreet") val postAddressStreet: String? = null,
  @Json(name = "postAddressHouse") val postAddressHouse: String? = null,
  @Json(name = "firstname") val firstname: String? = null,
  @Json(name = "surname") val lastName: String? = null,
  @Json(name = "phone") val phone: String? = null
)
