/*
 * Converts region data between domain and wire forms: parameters become a request body plus the
 * stored phone number, and each response item becomes a RegionData with fallbacks for missing
 * fields.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.region.data.models.request.GetRegionsBodyRequest
import ru.pelralin.mitetix.sdk.features.region.data.models.response.RegionResponse
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData

internal fun GetRegionsParams.toBaseBodyRequest(): BaseBodyRequest<GetRegionsBodyRequest> {
    return BaseBodyRequest(
        bodyRequest = GetRegionsBodyRequest(languageId = languageId),
        phone = AuthorizedPhoneNumberStorage().read()
    )
}

internal fun RegionResponse.toDomain(): RegionData {
    return RegionData(
        id = id ?: -1L,
        name = name.orEmpty(),
        lat = lat ?: 0f,
        lon = lon ?: 0f,
        distance = distance ?: 0L
    )
}
