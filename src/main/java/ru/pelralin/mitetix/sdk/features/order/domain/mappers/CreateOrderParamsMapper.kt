/*
 * Turns order parameters into request bodies wrapped in BaseBodyRequest, whose envelope phone is
 * always read from AuthorizedPhoneNumberStorage at call time.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.request.GetOrderByIdBodyRequest
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderPaymentInfoParams

/**
 * A null email stays null, but an empty email falls back to the organization's email, which may
 * itself be null. An empty phone is replaced by the stored authorized number, while the envelope
 * phone ignores params.phone entirely. Payment entries and delivery info go through their own
 * toRequest mappers.
 */
internal fun CreateOrderParams.toRequest(): BaseBodyRequest<CreateOrderBodyRequest> {
    return BaseBodyRequest(
        authorizedObject = CreateOrderBodyRequest(
            vatNumber = organization?.vatNumber,
            legalEntityTypeId = organization?.legalEntityTypeId,
            organizationName = organization?.name,
            email = email?.ifEmpty { organization?.email },
            phone = phone.takeIf(String::isNotEmpty) ?: AuthorizedPhoneNumberStorage().read(),
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            paymentInfo = paymentInfo.map(OrderPaymentInfoParams::toRequest),
            deliveryInfo = deliveryInfo?.toRequest(),
        ),
        phone = AuthorizedPhoneNumberStorage().read(),
    )
}

/**
 * Only the id goes into the body, and the envelope phone comes from storage.
 */
internal fun GetOrderByIdParams.toRequest(): BaseBodyRequest<GetOrderByIdBodyRequest> {
    return BaseBodyRequest(
        authorizedObject = GetOrderByIdBodyRequest(
            id = id,
        ),
        phone = AuthorizedPhoneNumberStorage().read(),
    )
}
