/*
 * Converts region data between layers. Outgoing params become a request body plus a token, and
 * incoming responses become RegionData with null fields replaced by fixed fallbacks.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.request.GetRegionsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.response.RegionResponse

/**
 * getToken() is called each time this mapping runs, not when the params are created, and its value
 * goes into the phone field.
 */
internal fun GetRegionsParams.toBaseBodyRequest(): BaseBodyRequest<GetRegionsBodyRequest> = BaseBodyRequest(
    bodyRequest = GetRegionsBodyRequest(
        languageId = languageId
    ),
    phone = AuthTokenProvider.getToken()
)

/**
 * For example, a response with only name "A" set maps to id -1, name "A", lat 0.0, lon 0.0 and
 * distance 0.
 */
internal fun RegionResponse.toDomain(): RegionData = RegionData(
    id = id ?: -1L,
    name = name.orEmpty(),
    lat = lat ?: 0.0f,
    lon = lon ?: 0.0f,
    distance = distance ?: 0L
)
