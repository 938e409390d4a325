/*
 * Checks create-order params and returns the first rule that fails as a
 * CreateOrderParamsThrowable, or null when every rule passes. Organization orders go through a
 * longer chain in a fixed order: organization present, e-mail format, payment list, then delivery
 * details only when some payment is a new card, with courier delivery also needing a postal
 * address. Personal orders are checked only for e-mail format and a non-empty payment list.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.domain.validator

import android.util.Patterns
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.internal.features.order.domain.models.CreateOrderParamsThrowable

internal class CreateOrderParamsValidator {
    fun valid(params: CreateOrderParams): CreateOrderParamsThrowable? {
        // orderForOrganization picks the branch, so the organization and delivery rules never
        // apply to personal orders.
        if (params.orderForOrganization) {
            val deliveryInfo = params.deliveryInfo
            val paymentInfo = params.paymentInfo
            // a new card has to be delivered, so delivery details become mandatory
            val needDelivery = paymentInfo.any { it.type == OrderType.NEW_CARD }
            return when {
                params.organization == null -> CreateOrderParamsThrowable.ErrorNeedOrganization()
                // A null or empty e-mail is accepted; only a non-empty one must match the Android
                // e-mail address pattern.
                !params.email.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(params.email)
                    .matches() -> {
                    CreateOrderParamsThrowable.ErrorNeedEmail()
                }
                params.paymentInfo.isEmpty() -> CreateOrderParamsThrowable.ErrorNeedPaymentInfo()
                needDelivery && deliveryInfo == null -> CreateOrderParamsThrowable.ErrorNeedDeliveryInfo()
                // With needDelivery set, this branch is reached only when deliveryInfo is
                // non-null, because the branch above catches null.
                needDelivery && deliveryInfo?.type == null -> CreateOrderParamsThrowable.ErrorNeedDeliveryType()
                // Only an empty string fails here; a null variant id, first name or last name
                // passes this check and the two below.
                needDelivery && deliveryInfo?.deliveryVariantId?.isEmpty() == true ->
                    CreateOrderParamsThrowable.ErrorNeedDeliveryVariantId()
                needDelivery && deliveryInfo?.firstName?.isEmpty() == true ->
                    CreateOrderParamsThrowable.ErrorNeedDeliveryFirstName()
                needDelivery && deliveryInfo?.lastName?.isEmpty() == true ->
                    CreateOrderParamsThrowable.ErrorNeedDeliveryLastName()
                needDelivery && deliveryInfo != null && deliveryInfo.type == DeliveryType.COURIER -> when {
                    // Example: a five-character zip such as "12345" is shorter than the
                    // six-character minimum and fails, as do null and empty.
                    deliveryInfo.postAddressZip.isNullOrEmpty() || deliveryInfo.postAddressZip.length < MIN_LENGTH_ADDRESS_ZIP ->
                        CreateOrderParamsThrowable.ErrorNeedPostAddressZip()
                    deliveryInfo.postAddressStreet.isNullOrEmpty() ->
                        CreateOrderParamsThrowable.ErrorNeedPostAddressStreet()
                    deliveryInfo.postAddressHouse.isNullOrEmpty() ->
                        CreateOrderParamsThrowable.ErrorNeedPostAddressHouse()
                    else -> null
                }
                else -> null
            }
        } else {
            return when {
                !params.email.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(params.email)
                    .matches() -> {
                    CreateOrderParamsThrowable.ErrorNeedEmail()
                }
                params.paymentInfo.isEmpty() -> CreateOrderParamsThrowable.ErrorNeedPaymentInfo()
                else -> null
            }
        }
    }

    /**
     * Minimum zip length, checked only for courier delivery.
     */
    private companion object {
        const val MIN_LENGTH_ADDRESS_ZIP = 6
    }
}
