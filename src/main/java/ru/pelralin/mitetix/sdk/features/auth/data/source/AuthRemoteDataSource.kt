/*
 * Sends phone-based login and login verification requests to the remote auth API, with each call
 * wrapped in the inherited handle so the result comes back as Result<Unit>. Both methods build the
 * request through a RequestFactoryImpl made from the shared Core and pass the phone separately
 * from the body. Verification first generates a key pair keyed by the phone and sends its encoded
 * public key as the thumbprint.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.source

import android.util.Base64
import java.security.Signature
import kd.Core
import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStoreImpl
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.features.auth.data.model.request.LoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.data.model.request.VerifyLoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.data.source.remote.AuthApiService
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest

internal interface AuthRemoteDataSource {
    suspend fun loginByPhone(request: BaseBodyRequest<LoginByPhoneBodyRequest>): Result<Unit>

    suspend fun verifyLoginByPhone(request: BaseBodyRequest<VerifyLoginByPhoneBodyRequest>): Result<Unit>

    /**
     * Core is passed to the abstract base and is also used directly to build requests and
     * configure the key store.
     */
    class Base(
        private val authApiService: AuthApiService,
        private val core: Core
    ) : RemoteDataSource.Abstract(core), AuthRemoteDataSource {

        override suspend fun loginByPhone(request: BaseBodyRequest<LoginByPhoneBodyRequest>): Result<Unit> =
            handle {
                // A new RequestFactoryImpl is created for each call, so no factory state carries
                // over between requests.
                authApiService.loginByPhone(
                    RequestFactoryImpl(core).createRequest(
                        request.bodyRequest,
                        phone = request.phone
                    )
                )
            }

        override suspend fun verifyLoginByPhone(request: BaseBodyRequest<VerifyLoginByPhoneBodyRequest>): Result<Unit> =
            handle {
                // The phone is used three times: as the key alias, as resCode in the body, and as
                // the request's phone.
                val phone = request.phone
                // A key pair bound to the phone number; its public part is sent as the thumbprint
                val keyPairDc = KeyStoreImpl(
                    core.keyStoreContext(), core.keyStoreStorage(), core.keyStoreConfig()
                ).generateKeyPair(
                    phone
                )
                val dc = Signature.getInstance("SHA256withRSA").apply {
                    initSign(keyPairDc.private)
                }
                val envelopeSign = null
                // Base64.DEFAULT inserts line breaks into long output, so an RSA public key's
                // thumbprint spans several lines.
                val thumbprint =
                    Base64.encodeToString(keyPairDc.public.encoded, Base64.DEFAULT)

                // The body is rebuilt, and only codePublic and codeSecret are taken from the
                // caller's body.
                authApiService.verifyLoginByPhone(
                    RequestFactoryImpl(core).createRequest(
                        VerifyLoginByPhoneBodyRequest(
                            resCode = phone,
                            codePublic = request.bodyRequest.codePublic,
                            codeDc = envelopeSign.orEmpty(),
                            codeSecret = request.bodyRequest.codeSecret,
                            thumbprint = thumbprint
                        ),
                        phone = phone
                    )
                )
            }
    }
}
