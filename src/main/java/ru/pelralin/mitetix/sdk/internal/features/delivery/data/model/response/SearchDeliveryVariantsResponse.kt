/*
 * Holds the delivery variants the server sends under the JSON key pageRecords, or null when none
 * are set.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SearchDeliveryVariantsResponse {

    @Json(name = "pageRecords")
    var deliveryVariants: List<DeliveryVariantResponse>? = null
}
