/*
 * Holds the delivery variants read from the pageRecords key, which stay null until assigned.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SearchDeliveryVariantsResponse() {
    @Json(name = "pageRecords")
    public var deliveryVariants: List<DeliveryVariantResponse>? = null
}
