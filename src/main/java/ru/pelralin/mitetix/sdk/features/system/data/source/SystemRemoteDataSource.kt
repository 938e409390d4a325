/*
 * Turns a server ping into a Result. Base builds a signed request from the body wrapper through
 * the inherited createRequestAndSignature, posts only its request part through SystemApiService,
 * and hands the call to the inherited handle.
 */
package ru.pelralin.mitetix.sdk.features.system.data.source

import kd.Core
import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.system.data.model.request.PingServerBodyRequest
import ru.pelralin.mitetix.sdk.features.system.data.source.remote.SystemApiService

internal interface SystemRemoteDataSource {

    suspend fun pingServer(
        request: BaseBodyRequest<PingServerBodyRequest>
    ): Result<ServerResponse<Any>>

    class Base(
        coreModule: Core,
        private val api: SystemApiService
    ) : RemoteDataSource.Abstract(coreModule), SystemRemoteDataSource {

        override suspend fun pingServer(
            request: BaseBodyRequest<PingServerBodyRequest>
        ): Result<ServerResponse<Any>> {
            // The block's last expression, the ServerResponse returned by the API, is what handle
            // gets to build the Result.
            return handle {
                // The ping endpoint takes no signature header, only the signed request body
                val requestAndSignature = createRequestAndSignature(request)
                api.pingServer(requestAndSignature.request)
            }
        }
    }
}
