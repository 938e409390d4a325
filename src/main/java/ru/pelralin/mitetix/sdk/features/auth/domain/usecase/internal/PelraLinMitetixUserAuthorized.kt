/*
 * Reports authorization as a Result. It succeeds only when the stored authorized phone number is
 * non-empty and the key store reports a key generated for that number; otherwise it fails with
 * RequiredAuthorizationThrowable.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

import keystore.KeyStoreProvider
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.RequiredAuthorizationThrowable

class PelraLinMitetixUserAuthorized() {
    private val keyStoreHelper: KeyStore = KeyStoreProvider.storeHelper

    fun execute(): Result<Unit> {
        val authorizedPhoneNumber = AuthorizedPhoneNumberStorage()
            .read()

        // This is queried even for an empty number, because the emptiness check below decides the
        // outcome.
        val keyGenerated = keyStoreHelper.isKeyGenerated(authorizedPhoneNumber)

        val isAuthorized = authorizedPhoneNumber.isNotEmpty() && keyGenerated

        return if (isAuthorized)
            Result.success(Unit)
        else
            Result.failure(RequiredAuthorizationThrowable())
    }
}
