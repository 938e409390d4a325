/*
 * Declares the remote calls for fetching pickup points and searching delivery variants. Each takes
 * a wrapped request body and returns a Result holding the server response. The Base implementation
 * runs each call inside handle from RemoteDataSource.Abstract. Inside that block it first builds a
 * request and signature pair from the body, then passes both to DeliveryApiService.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.source

import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request.GetPickupPointsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request.SearchDeliveryVariantsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.GetPickupPointsResponse
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.SearchDeliveryVariantsResponse
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.source.remote.DeliveryApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface DeliveryRemoteDataSource {

    suspend fun getPickupPoints(request: BaseBodyRequest<GetPickupPointsBodyRequest>): Result<ServerResponse<GetPickupPointsResponse>>

    suspend fun searchDeliveryVariants(request: BaseBodyRequest<SearchDeliveryVariantsBodyRequest>): Result<ServerResponse<SearchDeliveryVariantsResponse>>

    /**
     * The core module is not kept as a property; it is only passed to the base class, which
     * supplies handle and createRequestAndSignature.
     */
    class Base(
        private val apiService: DeliveryApiService,
        core: PelraLinMitetixSDKCoreModule,
    ) : DeliveryRemoteDataSource, RemoteDataSource.Abstract(core) {

        override suspend fun getPickupPoints(request: BaseBodyRequest<GetPickupPointsBodyRequest>): Result<ServerResponse<GetPickupPointsResponse>> = handle {
            // The request and signature come from one call, so the body that is sent and the
            // signature that goes with it are derived together.
            val requestAndSignature = createRequestAndSignature(request)

            apiService.getPickupPoints(
                request = requestAndSignature.request,
                signature = requestAndSignature.signature,
            )
        }

        override suspend fun searchDeliveryVariants(request: BaseBodyRequest<SearchDeliveryVariantsBodyRequest>): Result<ServerResponse<SearchDeliveryVariantsResponse>> = handle {
            // Same two steps as getPickupPoints; the Result returned by handle is the method's
            // result.
            val requestAndSignature = createRequestAndSignature(request)

            apiService.searchDeliveryVariants(
                request = requestAndSignature.request,
                signature = requestAndSignature.signature,
            )
        }
    }
}
