/*
 * Domain-facing contract for delivery lookups. Each suspend call takes domain params and returns a
 * Kotlin Result wrapping the response model, so callers check success or failure on the returned
 * value.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain

import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.GetPickupPointsResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.SearchDeliveryVariantsResponse
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams

interface DeliveryRepository {
    suspend fun searchDeliveryVariants(params: SearchDeliveryVariantsParams): Result<SearchDeliveryVariantsResponse>
    suspend fun getPickupPoints(params: GetPickupPointsParams): Result<GetPickupPointsResponse>
}
