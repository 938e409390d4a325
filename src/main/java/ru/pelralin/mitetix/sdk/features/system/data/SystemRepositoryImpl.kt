/*
 * Implements the ping check: params become a request body, the remote source sends it, and any
 * successful reply is reduced to an empty PingServerData.
 */
package ru.pelralin.mitetix.sdk.features.system.data

import ru.pelralin.mitetix.sdk.features.system.data.source.SystemRemoteDataSource
import ru.pelralin.mitetix.sdk.features.system.domain.SystemRepository
import ru.pelralin.mitetix.sdk.features.system.domain.mapper.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerData
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams

class SystemRepositoryImpl(
    private val remoteDataSource: SystemRemoteDataSource
) : SystemRepository {
    override suspend fun pingServer(params: PingServerParams): Result<PingServerData> {
        val request = params.toBaseBodyRequest()
        // Result.map leaves a failure untouched, so errors from the remote source reach the caller
        // unchanged; the success payload itself is ignored.
        return remoteDataSource.pingServer(body = request).map {
            PingServerData()
        }
    }
}
