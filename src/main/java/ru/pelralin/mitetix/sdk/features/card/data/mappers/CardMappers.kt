/*
 * Builds the BaseBodyRequest envelopes sent for the card requests. Each extension wraps a body
 * object as params and adds the phone number read from a new AuthorizedPhoneNumberStorage at call
 * time, so the envelope carries whatever number is stored when it is built.
 */
package ru.pelralin.mitetix.sdk.features.card.data.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardNumberBySerialBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTariffsBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

/**
 * The receiver has no fields, so a new GetCardTypesBodyRequest takes its place with the same
 * content.
 */
internal fun GetCardTypesBodyRequest.toBaseRequest(): BaseBodyRequest<GetCardTypesBodyRequest> =
    BaseBodyRequest(
        params = GetCardTypesBodyRequest(),
        phoneNumber = AuthorizedPhoneNumberStorage().read(),
    )

/**
 * An explicit regionId wins. When it is null, the id of the stored selected region is used, and if
 * no region is stored the body gets a null regionId.
 */
internal fun GetCardTariffsParams.toBaseRequest(): BaseBodyRequest<GetCardTariffsBodyRequest> =
    BaseBodyRequest(
        params =
            GetCardTariffsBodyRequest(
                regionId = this.regionId ?: SelectedRegionStoragePelraLinMitetix().read()?.id,
            ),
        phoneNumber = AuthorizedPhoneNumberStorage().read(),
    )

/**
 * The card serial goes both into the body and into the envelope's id.
 */
internal fun GetCardNumberBySerialParams.toBaseRequest(): BaseBodyRequest<GetCardNumberBySerialBodyRequest> =
    BaseBodyRequest(
        params = GetCardNumberBySerialBodyRequest(this.cardSerial),
        phoneNumber = AuthorizedPhoneNumberStorage().read(),
        id = this.cardSerial,
    )
