/*
 * Implements the system repository by forwarding push read-marking and server ping calls to the
 * remote data source. Each method converts its params with the shared toBaseBodyRequest mappers
 * and waits for the remote Result. On success it replaces the payload with a new data object built
 * with no arguments.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data

import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.internal.features.system.data.source.SystemRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.system.domain.SystemRepository
import ru.pelralin.mitetix.sdk.internal.features.system.domain.mapper.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadData
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadData
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.PingServerData

internal class SystemRepositoryImpl(
    private val remoteDataSource: SystemRemoteDataSource
) : SystemRepository {

    /**
     * Result.map passes a failure through unchanged and transforms only a success, so callers
     * learn just whether the request succeeded.
     */
    override suspend fun markAllPushAsRead(params: MarkAllPushAsReadParams): Result<MarkAllPushAsReadData> {
        return remoteDataSource
            .markAllPushAsRead(params.toBaseBodyRequest())
            .map { MarkAllPushAsReadData() }
    }

    override suspend fun markPushAsRead(params: MarkPushAsReadParams): Result<MarkPushAsReadData> {
        return remoteDataSource
            .markPushAsRead(params.toBaseBodyRequest())
            .map { MarkPushAsReadData() }
    }

    /**
     * Same shape as the push methods: the ping's response content is not inspected here.
     */
    override suspend fun pingServer(params: PingServerParams): Result<PingServerData> {
        return remoteDataSource
            .pingServer(params.toBaseBodyRequest())
            .map { PingServerData() }
    }
}
