/*
 * Sends the phone-login request and the login-verification request to AuthApiService. Each call
 * runs inside handle from RemoteDataSource.Abstract, which turns the block's ServerResponse into
 * the Result returned here. Both calls build the server request with RequestFactoryImpl and pass
 * the phone separately. Verification first gets a key pair for that phone from KeyStoreImpl, using
 * the store, Moshi instance and start config that core provides. It then sends the public half of
 * that key pair in the request body.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.source

import android.util.Base64
import java.security.Signature
import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.KeyStoreImpl
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request.LoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request.VerifyLoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response.LoginByPhoneResponse
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response.VerifyLoginByPhoneResponse
import ru.pelralin.mitetix.sdk.internal.features.auth.data.source.remote.AuthApiService
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

/**
 * Both calls return the server's whole response, so the repository maps what it needs.
 */
internal interface AuthRemoteDataSource {

    suspend fun loginByPhone(request: BaseBodyRequest<LoginByPhoneBodyRequest>): Result<ServerResponse<LoginByPhoneResponse>>

    suspend fun verifyLoginByPhone(request: BaseBodyRequest<VerifyLoginByPhoneBodyRequest>): Result<ServerResponse<VerifyLoginByPhoneResponse>>

    /**
     * Keeps no state beyond the injected service and core module, and builds a new
     * RequestFactoryImpl on every call.
     */
    class Base(
        private val authApiService: AuthApiService,
        private val core: PelraLinMitetixSDKCoreModule
    ) : RemoteDataSource.Abstract(core), AuthRemoteDataSource {

        override suspend fun loginByPhone(request: BaseBodyRequest<LoginByPhoneBodyRequest>): Result<ServerResponse<LoginByPhoneResponse>> {
            return handle {
                val serverRequest = RequestFactoryImpl(
                    core
                ).createRequest(request.bodyRequest, phone = request.phone)
                authApiService.loginByPhone(serverRequest)
            }
        }

        override suspend fun verifyLoginByPhone(request: BaseBodyRequest<VerifyLoginByPhoneBodyRequest>): Result<ServerResponse<VerifyLoginByPhoneResponse>> {
            return handle {
                val phone = request.phone
                // A key pair is generated for this phone every time verification runs, not reused
                // from an earlier call.
                val keyPair = KeyStoreImpl(
                    core.provideStore(),
                    core.provideMoshi(),
                    core.provideStartConfig()
                ).generateKeyPair(phone)
                Signature.getInstance("SHA256withRSA").run {
                    initSign(keyPair.private)
                }
                // The generated public key is sent to the server Base64-encoded
                val public = Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT)
                // The body copies only codePublic and codeSecret from the caller's request. The
                // phone and the newly generated public key are filled in here.
                val serverRequest = RequestFactoryImpl(core).createRequest(
                    VerifyLoginByPhoneBodyRequest(
                        phone,
                        request.bodyRequest.codePublic,
                        "",
                        request.bodyRequest.codeSecret,
                        public
                    ), phone = phone
                )
                authApiService.verifyLoginByPhone(serverRequest)
            }
        }

    }

}
