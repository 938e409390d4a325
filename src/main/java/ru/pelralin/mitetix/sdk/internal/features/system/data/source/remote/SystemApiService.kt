/*
 * Declares the Retrofit endpoints for the system feature: two signed calls that mark pushes as
 * read, and an unsigned server ping. Each is a suspend POST that wraps its body in ServerRequest
 * and its reply in ServerResponse, so callers get the parsed reply directly rather than a Call.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.MarkAllPushAsReadRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.MarkPushAsReadRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.request.PingServerBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.response.MarkAllPushAsReadResponse
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.response.MarkPushAsReadResponse
import ru.pelralin.mitetix.sdk.internal.features.system.data.model.response.PingServerResponse

internal interface SystemApiService {
    /**
     * Sends the request as the converter-serialized body and the caller-computed signature in the
     * X-Signature header; with a suspend Retrofit method, a non-2xx reply is thrown rather than
     * returned.
     */
    @POST(value = "app_set_push_read")
    suspend fun markPushAsRead(
        @Body request: ServerRequest<MarkPushAsReadRequest>,
        @Header(value = "X-Signature") signature: String
    ): ServerResponse<MarkPushAsReadResponse>

    @POST(value = "app_set_push_read_all")
    suspend fun markAllPushAsRead(
        @Body request: ServerRequest<MarkAllPushAsReadRequest>,
        @Header(value = "X-Signature") signature: String
    ): ServerResponse<MarkAllPushAsReadResponse>

    /**
     * Unlike the two push calls, the ping sends no X-Signature header, only the wrapped body.
     */
    @POST(value = "srv_ping")
    suspend fun pingServer(
        @Body request: ServerRequest<PingServerBodyRequest>
    ): ServerResponse<PingServerResponse>
}
