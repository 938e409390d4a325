/*
 * Fetches regions from the server. A body request and a phone become a server request, which is
 * sent through RegionApiService. The call runs inside handle from RemoteDataSource.Abstract, which
 * produces the Result.
 */
package ru.pelralin.mitetix.sdk.features.region.data.source

import kd.Core
import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.region.data.models.request.GetRegionsBodyRequest
import ru.pelralin.mitetix.sdk.features.region.data.models.response.GetRegionsResponse
import ru.pelralin.mitetix.sdk.features.region.data.source.remote.RegionApiService

interface RegionRemoteDataSource {
    suspend fun getRegions(request: BaseBodyRequest<GetRegionsBodyRequest>): Result<GetRegionsResponse>

    class Base(
        val apiService: RegionApiService,
        val core: Core
    ) : RemoteDataSource.Abstract(core), RegionRemoteDataSource {

        override suspend fun getRegions(request: BaseBodyRequest<GetRegionsBodyRequest>): Result<GetRegionsResponse> {
            return handle {
                // A new RequestFactoryImpl is created from core on every call; only bodyRequest
                // and phone are taken from the incoming request.
                val serverRequest = RequestFactoryImpl(core).createRequest(
                    bodyRequest = request.bodyRequest,
                    phone = request.phone
                )
                // The service's response becomes the value of the block passed to handle.
                apiService.getRegions(serverRequest)
            }
        }
    }
}
