package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.AuthorizedPhoneNumberStorage

/**
 * The logged-in phone number: it goes into each request's head and is the alias of the key
 * that signs the request. Empty while nobody is logged in.
 */
internal object AuthTokenProvider {
    fun getToken(): String = AuthorizedPhoneNumberStorage().read()
}
