/*
 * Checks order parameters before creation and returns the first failing rule as a
 * CreateOrderParamsThrowable, or null when all rules pass. Organization orders need an
 * organization and payment info, and complete delivery data when a new card is paid for. Regular
 * orders only check the email format and that payment info exists.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.validator

import android.util.Patterns

import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParamsThrowable

internal class CreateOrderParamsValidator {

    /**
     * A null result means the parameters passed every check.
     */
    fun valid(params: CreateOrderParams): CreateOrderParamsThrowable? {
        return when {
            params.orderForOrganization -> validationForOrganizationOrder(params = params)
            else -> validationForRegularOrder(params = params)
        }
    }

    private fun validationForOrganizationOrder(params: CreateOrderParams): CreateOrderParamsThrowable? {
        val deliveryInfo = params.deliveryInfo

        // Delivery data is only checked when a new card is part of the order
        val needValidateDelivery = params.paymentInfo.any { it.type == OrderType.NEW_CARD }

        // Branches are tried in order and the first match wins, so a missing organization is
        // reported even if other fields are also wrong. Email is optional: null or empty passes,
        // and any other value must match Patterns.EMAIL_ADDRESS.
        return when {
            params.organization == null -> {
                CreateOrderParamsThrowable.ErrorNeedOrganization()
            }

            params.email?.isNotEmpty() == true && !Patterns.EMAIL_ADDRESS.matcher(params.email).matches() -> {
                CreateOrderParamsThrowable.ErrorNeedEmail()
            }

            params.paymentInfo.isEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedPaymentInfo()
            }

            // Without a NEW_CARD payment, delivery data is never inspected, even when it is
            // present and incomplete.
            !needValidateDelivery -> {
                null
            }

            deliveryInfo == null -> {
                CreateOrderParamsThrowable.ErrorNeedDeliveryInfo()
            }

            // deliveryInfo is a local val, so after the null check above it is smart-cast to
            // non-null.
            deliveryInfo.type == null -> {
                CreateOrderParamsThrowable.ErrorNeedDeliveryType()
            }

            deliveryInfo.deliveryVariantId.isEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedDeliveryVariantId()
            }

            deliveryInfo.firstName.isEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedDeliveryFirstName()
            }

            deliveryInfo.lastName.isEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedDeliveryLastName()
            }

            // A null zip gives null, which is not false, so it fails. Length 5 gives true and
            // fails, and length 6 or more gives false and passes. These address checks apply only
            // to COURIER delivery.
            deliveryInfo.type == DeliveryType.COURIER && deliveryInfo.postAddressZip?.length?.let { it < 6 } != false -> {
                CreateOrderParamsThrowable.ErrorNeedPostAddressZip()
            }

            deliveryInfo.type == DeliveryType.COURIER && deliveryInfo.postAddressStreet.isNullOrEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedPostAddressStreet()
            }

            deliveryInfo.type == DeliveryType.COURIER && deliveryInfo.postAddressHouse.isNullOrEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedPostAddressHouse()
            }

            else -> null
        }
    }

    /**
     * Neither organization nor delivery data is checked for regular orders.
     */
    private fun validationForRegularOrder(params: CreateOrderParams): CreateOrderParamsThrowable? {
        return when {
            params.email?.isNotEmpty() == true && !Patterns.EMAIL_ADDRESS.matcher(params.email).matches() -> {
                CreateOrderParamsThrowable.ErrorNeedEmail()
            }

            params.paymentInfo.isEmpty() -> {
                CreateOrderParamsThrowable.ErrorNeedPaymentInfo()
            }

            else -> null
        }
    }

    private companion object
}
