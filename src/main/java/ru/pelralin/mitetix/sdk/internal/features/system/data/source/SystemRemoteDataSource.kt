/*
 * Declares three suspend system calls (ping, mark selected pushes read, mark all pushes read),
 * each returning a Result, and implements them in Base over SystemApiService. Each method runs a
 * block inside handle, and handle's return value is the method's Result. Inside the block,
 * createRequestAndSignature from RemoteDataSource.Abstract turns the BaseBodyRequest into a
 * request and signature, which then go to the matching api call.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.source

import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.MarkAllPushAsReadRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.MarkPushAsReadRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.PingServerBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.response.MarkAllPushAsReadResponse
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.response.MarkPushAsReadResponse
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.response.PingServerResponse
import ru.pelralin.mitetix.sdk.internal.features.system.data.source.remote.SystemApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface SystemRemoteDataSource {

    suspend fun pingServer(request: BaseBodyRequest<PingServerBodyRequest>): Result<ServerResponse<PingServerResponse>>

    suspend fun markPushAsRead(request: BaseBodyRequest<MarkPushAsReadRequest>): Result<ServerResponse<MarkPushAsReadResponse>>

    suspend fun markAllPushAsRead(request: BaseBodyRequest<MarkAllPushAsReadRequest>): Result<ServerResponse<MarkAllPushAsReadResponse>>

    /**
     * Takes its signing and result handling from RemoteDataSource.Abstract, which is built from
     * coreModule. The api service is the one collaborator kept as a field.
     */
    class Base(
        coreModule: PelraLinMitetixSDKCoreModule,
        private val api: SystemApiService
    ) : RemoteDataSource.Abstract(coreModule), SystemRemoteDataSource {

        override suspend fun pingServer(
            request: BaseBodyRequest<PingServerBodyRequest>
        ): Result<ServerResponse<PingServerResponse>> {
            return handle {
                // Only requestAndSignature.request goes to pingServer; the signature is built but
                // not passed on.
                val requestAndSignature = createRequestAndSignature(request)
                api.pingServer(requestAndSignature.request)
            }
        }

        override suspend fun markPushAsRead(
            request: BaseBodyRequest<MarkPushAsReadRequest>
        ): Result<ServerResponse<MarkPushAsReadResponse>> {
            return handle {
                // Here the signature is sent to the api together with the request, unlike in
                // pingServer.
                val requestAndSignature = createRequestAndSignature(request)
                api.markPushAsRead(requestAndSignature.request, requestAndSignature.signature)
            }
        }

        override suspend fun markAllPushAsRead(
            request: BaseBodyRequest<MarkAllPushAsReadRequest>
        ): Result<ServerResponse<MarkAllPushAsReadResponse>> {
            return handle {
                val requestAndSignature = createRequestAndSignature(request)
                // This makes the same two-argument call as markPushAsRead; only the payload type
                // and the API method differ.
                api.markAllPushAsRead(requestAndSignature.request, requestAndSignature.signature)
            }
        }
    }
}
