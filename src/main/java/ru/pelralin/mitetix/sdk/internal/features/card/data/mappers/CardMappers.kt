/*
 * Builds BaseBodyRequest envelopes that pair a request body with the value of
 * AuthTokenProvider.getToken(), which is passed as phone. The token is read on every call, so each
 * envelope reflects the token held at that moment. The tariff params mapper also falls back to the
 * stored selected region when no region is given.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardNumberBySerialBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTariffsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

/**
 * Мапперы для преобразования оберток в BaseRequest.
 */

/**
 * Преобразование запроса получения типов карты в BaseRequest.
 */
internal fun GetCardTypesBodyRequest.toBaseRequest(): BaseBodyRequest<GetCardTypesBodyRequest> {
    // A new GetCardTypesBodyRequest is built in place of the receiver, so nothing from the
    // receiver is carried into the envelope.
    return BaseBodyRequest(
        bodyRequest = GetCardTypesBodyRequest(),
        phone = AuthTokenProvider.getToken()
    )
}

/**
 * Преобразование wrapper в BaseRequest.
 */
internal fun GetCardTariffsBodyRequest.toBaseRequest(): BaseBodyRequest<GetCardTariffsBodyRequest> {
    // Only regionId is copied into a new body, and it may be null.
    return BaseBodyRequest(
        bodyRequest = GetCardTariffsBodyRequest(this.regionId),
        phone = AuthTokenProvider.getToken()
    )
}

/**
 * Если регион не задан, используется сохранённый выбранный регион.
 */
internal fun GetCardTariffsParams.toBaseRequest(): BaseBodyRequest<GetCardTariffsBodyRequest> {
    // The explicit regionId wins. Otherwise a new storage object is created and read, and its id
    // is used. If nothing is stored, regionId stays null.
    return BaseBodyRequest(
        bodyRequest = GetCardTariffsBodyRequest(
            regionId = this.regionId ?: SelectedRegionStoragePelraLinMitetix().read()?.id
        ),
        phone = AuthTokenProvider.getToken()
    )
}

/**
 * Преобразование wrapper в BaseRequest.
 */
internal fun GetCardNumberBySerialParams.toBaseRequest(): BaseBodyRequest<GetCardNumberBySerialBodyRequest> {
    // The serial is placed both inside the body and in the envelope's own cardSerial field.
    return BaseBodyRequest(
        bodyRequest = GetCardNumberBySerialBodyRequest(this.cardSerial),
        phone = AuthTokenProvider.getToken(),
        cardSerial = this.cardSerial
    )
}
