/*
 * Holds delivery details parsed by Moshi, all nullable and defaulting to null, and derives from
 * them a typed delivery kind and display address strings; the pickup string is not read from JSON
 * but set from a DeliveryVariant.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import ru.pelralin.mitetix.core.schemas.enums.DeliveryType
import java.io.Serializable

data class DeliveryInfo (
    @Json(name = "type") var type: String? = null,
    @Json(name = "deliveryServiceId") var deliveryServiceId: String? = null,
    @Json(name = "deliveryVariantId") var deliveryVariantId: String? = null,
    @Json(name = "postAddressZip") var postAddressZip: String? = null,
    @Json(name = "postAddressStreet") var postAddressStreet: String? = null,
    @Json(name = "postAddressHouse") var postAddressHouse: String? = null,
    @Json(name = "firstname") var firstname: String? = null,
    @Json(name = "surname") var surname: String? = null,
    @Json(name = "phone") var phone: String? = null,
    @Transient var pickupAddress: String = ""
): Serializable {

    val deliveryType: DeliveryType?
        get() {
            return DeliveryType.fromIdentifier(type)
        }

    val fullDeliveryAddress: String
        get() {
            // Null parts render as the text "null", e.g. zip null, street "Main", house "5" gives
            // "null, Main, 5".
            return "$postAddressZip, $postAddressStreet, $postAddressHouse"
        }

    fun setPickupDeliveryAddress(deliveryVariant: DeliveryVariant?) {
        // A null variant yields "null, null".
        pickupAddress = "${deliveryVariant?.name}, ${deliveryVariant?.description}"
    }
}
