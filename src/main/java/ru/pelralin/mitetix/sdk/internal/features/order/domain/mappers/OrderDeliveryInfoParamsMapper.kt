package ru.pelralin.mitetix.sdk.internal.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderDeliveryInfoParams
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.OrderDeliveryInfoRequest

/**
 * The enum type is sent as its identifier, or null when unset; a blank phone becomes the
 * logged-in phone; other fields pass through unchanged, with no validation here.
 */
internal fun OrderDeliveryInfoParams.toRequest(): OrderDeliveryInfoRequest {
    return OrderDeliveryInfoRequest(
        type = type?.identifier,
        deliveryServiceId = deliveryServiceId,
        deliveryVariantId = deliveryVariantId,
        postAddressZip = postAddressZip,
        postAddressStreet = postAddressStreet,
        postAddressHouse = postAddressHouse,
        firstname = firstName,
        surname = lastName,
        phone = phone.takeIf(String::isNotBlank) ?: AuthTokenProvider.getToken()
    )
}
