/*
 * Declares the Retrofit calls for phone login: a POST to app_auth starts it and a POST to
 * app_auth_confirm confirms it. Both suspend, wrap their bodies in ServerRequest and declare a
 * nullable ServerResponse, so callers must handle a missing response.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.auth.data.model.request.LoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.data.model.request.VerifyLoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.data.model.response.LoginByPhoneResponse

/**
 * Instances are built by ProvideAuthApiService.Base through Retrofit.
 */
internal interface AuthApiService {

    /** Авторизация в системе по номеру телефона*/
    @POST("app_auth")
    suspend fun loginByPhone(@Body request: ServerRequest<LoginByPhoneBodyRequest>): ServerResponse<LoginByPhoneResponse>?

    /** Подтверждение авторизации в системе по номеру телефона*/
    @POST("app_auth_confirm")
    suspend fun verifyLoginByPhone(@Body request: ServerRequest<VerifyLoginByPhoneBodyRequest>): ServerResponse<Any>?
}
