/*
 * Declares the domain contract for the system feature's three server calls: pinging the server,
 * marking chosen pushes as read and marking all pushes as read.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain

import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadData
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadData
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.PingServerData

/**
 * Each call reports its outcome as a Kotlin Result rather than the ServerResponse that
 * SystemApiService returns.
 */
internal interface SystemRepository {
    /**
     * Takes PingServerParams, whose regionId the ping mapper copies into the outgoing request.
     */
    suspend fun pingServer(params: PingServerParams): Result<PingServerData>
    /**
     * The params carry the push ids to mark; an empty list is their default.
     */
    suspend fun markPushAsRead(params: MarkPushAsReadParams): Result<MarkPushAsReadData>
    suspend fun markAllPushAsRead(params: MarkAllPushAsReadParams): Result<MarkAllPushAsReadData>
}
