/*
 * Copies each payment params field into the request model unchanged, except the order type, which
 * is sent as its identifier or null when unset; nothing is validated here.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderPaymentInfoParams
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.OrderPaymentInfoRequest

internal fun OrderPaymentInfoParams.toRequest(): OrderPaymentInfoRequest {
    return OrderPaymentInfoRequest(
        type = type?.identifier,
        cardTypeId = cardTypeId,
        cardNumber = cardNumber,
        tariffId = tariffId,
        currencyId = currencyId,
        amount = amount,
        quantity = quantity
    )
}
