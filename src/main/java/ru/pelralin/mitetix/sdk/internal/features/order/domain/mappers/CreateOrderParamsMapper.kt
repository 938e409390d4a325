package ru.pelralin.mitetix.sdk.internal.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.GetOrderByIdBodyRequest

/**
 * Organization fields stay null when no organization is given, while missing first and last names
 * become empty strings. A stored token is required: the cast throws unless getToken returns a
 * String.
 */
internal fun CreateOrderParams.toRequest(): BaseBodyRequest<CreateOrderBodyRequest> {
    return BaseBodyRequest(
        body = CreateOrderBodyRequest(
            vatNumber = organization?.vatNumber,
            legalEntityTypeId = organization?.legalEntityTypeId,
            name = organization?.name,
            // an empty e-mail falls back to the organization's one, a missing e-mail stays null
            email = email?.ifEmpty { organization?.email },
            phone = phone,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            paymentInfo = paymentInfo.map { it.toRequest() },
            deliveryInfo = deliveryInfo?.toRequest()
        ),
        token = AuthTokenProvider.getToken() as String
    )
}

/**
 * Same token requirement as for order creation; only the id goes in the body.
 */
internal fun GetOrderByIdParams.toRequest(): BaseBodyRequest<GetOrderByIdBodyRequest> {
    return BaseBodyRequest(
        body = GetOrderByIdBodyRequest(
            id = id
        ),
        token = AuthTokenProvider.getToken() as String
    )
}
