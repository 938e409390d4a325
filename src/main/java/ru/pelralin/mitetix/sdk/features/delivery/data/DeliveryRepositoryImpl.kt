/*
 * Implements the delivery repository over a remote data source, mapping domain params to requests
 * and responses back to domain results. Each method converts params with toRequest, calls the
 * source, and on failure returns that failure unchanged.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data

import ru.pelralin.mitetix.sdk.features.delivery.data.source.DeliveryRemoteDataSource
import ru.pelralin.mitetix.sdk.features.delivery.domain.DeliveryRepository
import ru.pelralin.mitetix.sdk.features.delivery.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.delivery.domain.mappers.toRequest
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsResult
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsResult

internal class DeliveryRepositoryImpl(
    private val remoteDataSource: DeliveryRemoteDataSource
) : DeliveryRepository {

    override suspend fun getPickupPoints(
        params: GetPickupPointsParams
    ): Result<GetPickupPointsResult> {
        val request = params.toRequest()
        // The return inside getOrElse exits getPickupPoints itself, so the mapping below runs only
        // with a successful response.
        val response = remoteDataSource.getPickupPoints(request).getOrElse { throwable ->
            return Result.failure(throwable)
        }
        val body = response.message?.body
        val result = GetPickupPointsResult(
            pickupPoints = body?.pickupPoints?.map { it.toDomain() } ?: emptyList()
        )
        return Result.success(result)
    }

    override suspend fun searchDeliveryVariants(
        params: SearchDeliveryVariantsParams
    ): Result<SearchDeliveryVariantsResult> {
        val request = params.toRequest()
        // Same early exit: a failed search is returned as is, before any mapping.
        val response = remoteDataSource.searchDeliveryVariants(request).getOrElse { throwable ->
            return Result.failure(throwable)
        }
        val body = response.message?.body
        val result = SearchDeliveryVariantsResult(
            deliveryVariants = body?.deliveryVariants?.map { it.toDomain() } ?: emptyList()
        )
        return Result.success(result)
    }
}
