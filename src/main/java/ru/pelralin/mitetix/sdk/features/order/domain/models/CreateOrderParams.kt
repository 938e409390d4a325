/*
 * Carries the input for creating an order. Because the constructor is private, the nested Builder
 * is the only way to make one. Each setter stores one value and returns the same Builder so calls
 * can be chained, and build copies the current values into a new CreateOrderParams. build checks
 * nothing, so fields that were never set arrive as their defaults.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import java.io.Serializable

class CreateOrderParams private constructor(

    val orderForOrganization: Boolean,
    val organization: OrganizationData?,
    val email: String?,
    val phone: String,
    val firstName: String?,
    val lastName: String?,
    val paymentInfo: List<OrderPaymentInfoParams>,
    val deliveryInfo: OrderDeliveryInfoParams?,

    ) : Serializable {

    class Builder : Serializable {

        /**
         * Defaults to true, so an order counts as for an organization unless
         * orderForOrganization(false) is called.
         */
        private var orderForOrganization: Boolean = true

        private var organization: OrganizationData? = null

        private var email: String? = null

        /**
         * Phone is non-null and stays an empty string if never set, while the other text fields
         * stay null.
         */
        private var phone: String = ""

        private var firstName: String? = null

        private var lastName: String? = null

        private var paymentInfo: List<OrderPaymentInfoParams> = emptyList()

        private var deliveryInfo: OrderDeliveryInfoParams? = null

        fun orderForOrganization(value: Boolean): Builder {
            this.orderForOrganization = value
            return this
        }

        /**
         * Takes a non-null value, so once set, the organization (like email and names) cannot be
         * cleared back to null on this Builder.
         */
        fun setOrganization(value: OrganizationData): Builder {
            this.organization = value
            return this
        }

        fun email(value: String): Builder {
            this.email = value
            return this
        }

        fun phone(value: String): Builder {
            this.phone = value
            return this
        }

        fun firstName(value: String): Builder {
            this.firstName = value
            return this
        }

        fun lastName(value: String): Builder {
            this.lastName = value
            return this
        }

        fun paymentInfo(value: List<OrderPaymentInfoParams>): Builder {
            this.paymentInfo = value
            return this
        }

        /**
         * Unlike the other nullable fields' setters, this one accepts null, so delivery info can
         * be cleared after being set.
         */
        fun deliveryInfo(value: OrderDeliveryInfoParams?): Builder {
            this.deliveryInfo = value
            return this
        }

        /**
         * Each call makes a new object from the current values, so one Builder can produce several
         * params; the paymentInfo list reference is passed as given.
         */
        fun build(): CreateOrderParams {
            return CreateOrderParams(
                orderForOrganization = this.orderForOrganization,
                organization = this.organization,
                email = this.email,
                phone = this.phone,
                firstName = this.firstName,
                lastName = this.lastName,
                paymentInfo = this.paymentInfo,
                deliveryInfo = this.deliveryInfo
            )
        }
    }
}
