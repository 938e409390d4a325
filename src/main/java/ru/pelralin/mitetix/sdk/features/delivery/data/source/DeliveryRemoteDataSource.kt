/*
 * Declares the delivery calls of the remote layer, fetching delivery variants and pickup points,
 * plus a Base implementation. Base builds a request and signature pair for each call with
 * createRequestAndSignature from RemoteDataSource.Abstract. It passes both to DeliveryApiService
 * inside the handle block and returns the Result that handle produces.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.source

import sdkcore.Core
import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.request.GetPickupPointsBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.request.SearchDeliveryVariantsBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.GetPickupPointsResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.SearchDeliveryVariantsResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.source.remote.DeliveryApiService

public interface DeliveryRemoteDataSource {
    public suspend fun searchDeliveryVariants(
        request: BaseBodyRequest<SearchDeliveryVariantsBodyRequest>
    ): Result<SearchDeliveryVariantsResponse>

    public suspend fun getPickupPoints(
        request: BaseBodyRequest<GetPickupPointsBodyRequest>
    ): Result<GetPickupPointsResponse>

    /**
     * The Core is passed only to RemoteDataSource.Abstract, which provides handle and
     * createRequestAndSignature.
     */
    public class Base(
        private val apiService: DeliveryApiService,
        core: Core,
    ) : RemoteDataSource.Abstract(core), DeliveryRemoteDataSource {
        override suspend fun searchDeliveryVariants(
            request: BaseBodyRequest<SearchDeliveryVariantsBodyRequest>
        ): Result<SearchDeliveryVariantsResponse> {
            return handle {
                // Signing runs inside the handle block together with the network call, so whatever
                // handle does with a thrown error covers both steps.
                val requestAndSignature = createRequestAndSignature(request)
                apiService.searchDeliveryVariants(
                    request = requestAndSignature.request,
                    signature = requestAndSignature.signature,
                )
            }
        }

        // This works the same way as searchDeliveryVariants and differs only in the body type and
        // the service method it calls.
        override suspend fun getPickupPoints(
            request: BaseBodyRequest<GetPickupPointsBodyRequest>
        ): Result<GetPickupPointsResponse> {
            return handle {
                val requestAndSignature = createRequestAndSignature(request)
                apiService.getPickupPoints(
                    request = requestAndSignature.request,
                    signature = requestAndSignature.signature,
                )
            }
        }
}
}
