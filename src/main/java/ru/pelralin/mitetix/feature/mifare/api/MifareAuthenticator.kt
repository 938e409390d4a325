/*
 * Contract for authenticating with retries, which reports success as a plain Boolean.
 */
package ru.pelralin.mitetix.feature.mifare.api

import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams

interface MifareAuthenticator {
    
    suspend fun authWithKeysRetry(params: AuthWithKeysRetryParams): Boolean
}
