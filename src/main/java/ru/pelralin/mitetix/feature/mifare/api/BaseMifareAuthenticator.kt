/*
 * Contract for authenticating one sector with both keys, returning a Boolean wrapped in a Result.
 */
package ru.pelralin.mitetix.feature.mifare.api

import ru.pelralin.mitetix.feature.mifare.api.models.AuthenticateSectorData

/**
 * Базовый интерфейс аутентификации MIFARE
 */
interface BaseMifareAuthenticator {
    
    suspend fun authenticateWithBothKeys(sector: AuthenticateSectorData): Result<Boolean>
}
