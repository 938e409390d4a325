/*
 * Holds delivery variants read from the JSON key pageRecords; the Kotlin property name differs, so
 * @Json maps it.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.DeliveryVariant
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SearchDeliveryVariantsResponseBody: Serializable {

    @Json(name = "pageRecords")
    var deliveryVariants: List<DeliveryVariant>? = null
}
