/*
 * Copies payment parameters into the request model one to one, except that the type enum becomes
 * its identifier, or null when no type is set.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.order.data.model.request.OrderPaymentInfoRequest
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderPaymentInfoParams

internal fun OrderPaymentInfoParams.toRequest(): OrderPaymentInfoRequest {
    return OrderPaymentInfoRequest(
        type = type?.identifier,
        cardTypeId = cardTypeId,
        cardNumber = cardNumber,
        tariffId = tariffId,
        currencyId = currencyId,
        amount = amount,
        quantity = quantity,
    )
}
