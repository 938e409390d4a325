package ru.pelralin.mitetix.sdk.internal.features.order.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.GetOrderByIdBodyRequest

/**
 * Organization fields stay null when no organization is given, while missing first and last names
 * become empty strings. An empty phone is replaced with the logged-in phone.
 */
internal fun CreateOrderParams.toRequest(): BaseBodyRequest<CreateOrderBodyRequest> {
    return BaseBodyRequest(
        bodyRequest = CreateOrderBodyRequest(
            vatNumber = organization?.vatNumber,
            legalEntityTypeId = organization?.legalEntityTypeId,
            orgName = organization?.name,
            // an empty e-mail falls back to the organization's one, a missing e-mail stays null
            email = email?.ifEmpty { organization?.email },
            phone = phone.takeIf(String::isNotEmpty) ?: AuthTokenProvider.getToken(),
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            paymentInfo = paymentInfo.map { it.toRequest() },
            deliveryInfo = deliveryInfo?.toRequest()
        ),
        phone = AuthTokenProvider.getToken()
    )
}

/**
 * Only the id goes in the body.
 */
internal fun GetOrderByIdParams.toRequest(): BaseBodyRequest<GetOrderByIdBodyRequest> {
    return BaseBodyRequest(
        bodyRequest = GetOrderByIdBodyRequest(
            id = id
        ),
        phone = AuthTokenProvider.getToken()
    )
}
