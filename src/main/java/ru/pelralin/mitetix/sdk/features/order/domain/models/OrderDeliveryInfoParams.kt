/*
 * Collects an order's delivery details in a chained Builder and turns them into a Serializable
 * value object. Because the constructor is private, build() is the only way to create one. The
 * builder starts with empty strings and nulls, and each setter returns the builder so calls can be
 * chained. build() copies whatever is set at that moment and always adds the same fixed delivery
 * service id. Setting a pickup variant also rewrites the variant id, so the order of those calls
 * decides the final id.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData

class OrderDeliveryInfoParams private constructor(
    val type: DeliveryType?,
    val deliveryServiceId: String,
    val deliveryVariantId: String,
    val postAddressZip: String?,
    val postAddressStreet: String?,
    val postAddressHouse: String?,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val deliveryPickupVariant: DeliveryVariantData?,
) : Serializable {

    class Builder : Serializable {
        private var type: DeliveryType? = null
        /**
         * Stays an empty string unless deliveryVariantId() or deliveryPickupVariant() is called.
         */
        private var deliveryVariantId: String = ""
        private var postAddressZip: String? = null
        private var postAddressStreet: String? = null
        private var postAddressHouse: String? = null
        private var firstName: String = ""
        private var lastName: String = ""
        private var phone: String = ""

        private var deliveryPickupVariant: DeliveryVariantData? = null

        /**
         * Setters take non-null values only, so a field cannot be reset to null once it has been
         * set.
         */
        fun type(type: DeliveryType) = apply { this.type = type }
        fun deliveryVariantId(value: String) = apply { this.deliveryVariantId = value }
        fun postAddressZip(value: String) = apply { this.postAddressZip = value }
        fun postAddressStreet(value: String) = apply { this.postAddressStreet = value }
        fun postAddressHouse(value: String) = apply { this.postAddressHouse = value }
        fun firstName(value: String) = apply { this.firstName = value }
        fun lastName(value: String) = apply { this.lastName = value }
        fun phone(value: String) = apply { this.phone = value }

        /**
         * Copies value.id into deliveryVariantId as well. A later deliveryVariantId() call changes
         * the id but leaves this variant in place, so the id and the variant match only when this
         * setter runs last.
         */
        fun deliveryPickupVariant(value: DeliveryVariantData) = apply {
            this.deliveryVariantId = value.id
            this.deliveryPickupVariant = value
        }

        /**
         * Does no validation: unset strings come out as "" and unset optional fields as null. The
         * builder stays usable, so build() can be called again after further changes.
         */
        fun build() = OrderDeliveryInfoParams(
            type = type,
            deliveryServiceId = "cdek",
            deliveryVariantId = deliveryVariantId,
            postAddressZip = postAddressZip,
            postAddressStreet = postAddressStreet,
            postAddressHouse = postAddressHouse,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            deliveryPickupVariant = deliveryPickupVariant,
        )
    }
}
