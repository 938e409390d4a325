/*
 * Declares a Store supplier; Base returns the single Store created at construction.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import storage.Store

internal interface ProvideStoreKeys {
    fun provideStore(): Store
}
