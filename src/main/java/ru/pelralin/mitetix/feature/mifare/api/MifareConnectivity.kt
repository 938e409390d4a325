/*
 * Contract for connecting with retries and for checking whether a connection is currently open.
 */
package ru.pelralin.mitetix.feature.mifare.api

import ru.pelralin.mitetix.feature.mifare.api.models.ConnectWithRetryParams

interface MifareConnectivity {
    
    suspend fun connectWithRetry(params: ConnectWithRetryParams): Boolean
    suspend fun isConnected(): Boolean
}
