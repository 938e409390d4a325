/*
 * Turns remote delivery results into domain results for pickup points and delivery variants. Each
 * method maps its params to a request and calls the remote data source. On success it reads
 * message.body and maps its list items to domain objects; failures pass through unchanged.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsResult
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsResult
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.source.DeliveryRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.DeliveryRepository
import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.mappers.toRequest

internal class DeliveryRepositoryImpl(
    private val remoteDataSource: DeliveryRemoteDataSource,
) : DeliveryRepository {

    override suspend fun getPickupPoints(params: GetPickupPointsParams): Result<GetPickupPointsResult> {
        val result = remoteDataSource.getPickupPoints(params.toRequest())

        // exceptionOrNull picks the branch, so getOrThrow below runs only on success and cannot
        // throw.
        when (val exception = result.exceptionOrNull()) {
            null -> {
                // A null message, body or list all collapse to an empty list through orEmpty, so a
                // blank response yields zero pickup points rather than an error.
                val data = result.getOrThrow().message?.body
                return Result.success(
                    GetPickupPointsResult(
                        pickupPoints = data?.pickupPoints?.map { it.toDomain() }.orEmpty(),
                    ),
                )
            }

            else -> {
                // The same exception object is returned, so callers see the data source's own
                // error type.
                return Result.failure(exception)
            }
        }
    }

    override suspend fun searchDeliveryVariants(params: SearchDeliveryVariantsParams): Result<SearchDeliveryVariantsResult> {
        val result = remoteDataSource.searchDeliveryVariants(params.toRequest())

        when (val exception = result.exceptionOrNull()) {
            null -> {
                // Same null handling as getPickupPoints: any missing level gives an empty
                // deliveryVariants list.
                val data = result.getOrThrow().message?.body
                return Result.success(
                    SearchDeliveryVariantsResult(
                        deliveryVariants = data?.deliveryVariants?.map { it.toDomain() }.orEmpty(),
                    ),
                )
            }

            else -> {
                return Result.failure(exception)
            }
        }
    }
}
