/*
 * Reports whether the user counts as authorized: it fails with RequiredAuthorizationThrowable
 * unless the current token is non-empty and the SDK key store says a key was generated for it.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.RequiredAuthorizationThrowable

class PelraLinMitetixUserAuthorized {

    /**
     * Read from the SDK entry point when this class is constructed.
     */
    private val keyStore: KeyStore = PelraLinMitetixSdk.storeHelper


    fun execute() : Result<Unit> {


        val token = AuthTokenProvider.getToken()
        // The key store is queried before the emptiness test, so it is also called with an empty
        // token.
        val isTokenGenerated = keyStore.isKeyGenerated(token)
        if (token.isEmpty() || !isTokenGenerated) return Result.failure(
            RequiredAuthorizationThrowable()
        )

        return Result.success(
            Unit
        )
    }


}
