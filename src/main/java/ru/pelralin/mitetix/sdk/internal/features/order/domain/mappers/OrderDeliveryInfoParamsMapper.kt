package ru.pelralin.mitetix.sdk.internal.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderDeliveryInfoParams
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.OrderDeliveryInfoRequest

/**
 * The enum type is sent as its identifier, or null when unset; other fields pass through
 * unchanged, with no validation here.
 */
internal fun OrderDeliveryInfoParams.toRequest(): OrderDeliveryInfoRequest {
    return OrderDeliveryInfoRequest(
        type = type?.identifier,
        deliveryServiceId = deliveryServiceId,
        deliveryVariantId = deliveryVariantId,
        postAddressZip = postAddressZip,
        postAddressStreet = postAddressStreet,
        postAddressHouse = postAddressHouse,
        firstName = firstName,
        lastName = lastName,
        phone = phone
    )
}
