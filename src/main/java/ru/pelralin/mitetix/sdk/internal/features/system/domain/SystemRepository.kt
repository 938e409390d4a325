package ru.pelralin.mitetix.sdk.internal.features.system.domain

import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadResult
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadResult
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.PingServerData

/**
 * Each call reports its outcome as a Kotlin Result rather than the nullable ServerResponse that
 * SystemApiService returns.
 */
internal interface SystemRepository {
    suspend fun pingServer(params: PingServerParams): Result<PingServerData>
    suspend fun markPushAsRead(params: MarkPushAsReadParams): Result<MarkPushAsReadResult>
    suspend fun markAllPushAsRead(params: MarkAllPushAsReadParams): Result<MarkAllPushAsReadResult>
}
