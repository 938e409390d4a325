/*
 * Maps delivery parameters field by field into the request model, and takes the phone from stored
 * authorization data when none is given.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.order.data.model.request.OrderDeliveryInfoRequest
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderDeliveryInfoParams

/**
 * A phone that is empty or only whitespace falls back to the stored number, and a null type yields
 * a null type identifier.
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
        phone = phone.takeIf(String::isNotBlank) ?: AuthorizedPhoneNumberStorage().read(),
    )
}
