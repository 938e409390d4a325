/*
 * Declares the domain contract for pinging the server, with the outcome wrapped in a Result.
 */
package ru.pelralin.mitetix.sdk.features.system.domain

import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerData
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams

interface SystemRepository {
    suspend fun pingServer(params: PingServerParams): Result<PingServerData>
}
