/*
 * Declares the Retrofit endpoints for phone login as suspend calls, to be run from coroutines.
 * Each posts its body wrapped in ServerRequest and gets a ServerResponse back.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request.LoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request.VerifyLoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response.LoginByPhoneResponse
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response.VerifyLoginByPhoneResponse

internal interface AuthApiService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL set on the
     * builder.
     */
    @POST("app_auth")
    suspend fun loginByPhone(
        @Body request: ServerRequest<LoginByPhoneBodyRequest>
    ): ServerResponse<LoginByPhoneResponse>

    /**
     * A separate endpoint with its own request body type.
     */
    @POST("app_auth_confirm")
    suspend fun verifyLoginByPhone(
        @Body request: ServerRequest<VerifyLoginByPhoneBodyRequest>
    ): ServerResponse<VerifyLoginByPhoneResponse>
}
