/*
 * Declares the system feature's Retrofit POST endpoints as suspend calls, each sending a
 * ServerRequest body and returning a ServerResponse of Any. Ping sends the body alone, while both
 * push-read calls also need a signature in the X-Signature header.
 */
package ru.pelralin.mitetix.sdk.features.system.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.system.data.model.request.MarkPushAsReadRequest
import ru.pelralin.mitetix.sdk.features.system.data.model.request.PingServerBodyRequest

internal interface SystemApiService {

    @POST("srv_ping")
    suspend fun pingServer(@Body request: ServerRequest<PingServerBodyRequest>): ServerResponse<Any>

    @POST("app_set_push_read")
    suspend fun markPushAsRead(
        @Body request: ServerRequest<MarkPushAsReadRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<Any>

    /**
     * The body has no typed payload here, so it is ServerRequest<Any>.
     */
    @POST("app_set_push_read_all")
    suspend fun markAllPushAsRead(
        @Body request: ServerRequest<Any>,
        @Header("X-Signature") signature: String
    ): ServerResponse<Any>

}
