/*
 * Fetches the region list from the server. Callers pass a body together with a phone number. The
 * Base implementation turns them into a ServerRequest and hands it to the API service, all inside
 * the handle block inherited from RemoteDataSource.Abstract, whose output is the Result returned.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.source

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.request.GetRegionsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.response.GetRegionsResponse
import ru.pelralin.mitetix.sdk.internal.features.region.data.source.remote.RegionApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface RegionRemoteDataSource {
    suspend fun getRegions(request: BaseBodyRequest<GetRegionsBodyRequest>): Result<ServerResponse<GetRegionsResponse>>

    class Base(
        val apiService: RegionApiService,
        val core: PelraLinMitetixSDKCoreModule
    ) : RemoteDataSource.Abstract(core), RegionRemoteDataSource {

        override suspend fun getRegions(request: BaseBodyRequest<GetRegionsBodyRequest>): Result<ServerResponse<GetRegionsResponse>> {
            return handle {
                // A new factory is built on every call from the same core module that the base
                // class receives.
                val requestFactory = RequestFactoryImpl(core)
                val serverRequest: ServerRequest<GetRegionsBodyRequest> = requestFactory.createRequest(
                    request.bodyRequest,
                    phone = request.phone
                )
                // The API call is the block's last expression, so its value is what handle
                // receives.
                apiService.getRegions(serverRequest)
            }
        }
    }
}
