/*
 * Declares a KeyStoreImpl supplier; Base builds a new one per call.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.KeyStoreImpl

internal interface ProvideKeyStoreHelper {
    fun provideKeyStoreHelper(): KeyStoreImpl
}
