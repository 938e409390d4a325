/*
 * Domain-side contract for delivery lookups. Each call takes domain params and returns Kotlin's
 * Result, so callers check success or failure on that value.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.domain

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsResult
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsResult

internal interface DeliveryRepository {
    suspend fun searchDeliveryVariants(params: SearchDeliveryVariantsParams): Result<SearchDeliveryVariantsResult>
    suspend fun getPickupPoints(params: GetPickupPointsParams): Result<GetPickupPointsResult>

}
