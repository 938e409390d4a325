/*
 * Marks all push notifications as read through the system repository and hands the outcome to a
 * callback. execute starts the work with launchBackground in the caller's scope and returns its
 * Job, which the caller can cancel. Each callback call is wrapped in changeToUI.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.system.domain.SystemRepository
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadResult
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkAllPushAsReadServerError
import ru.pelralin.mitetix.sdk.internal.features.system.sl.PelraLinMitetixSystem

internal class PelraLinMitetixMarkAllPushAsRead(private val coroutineScope: CoroutineScope) {
    private val dependencies = PelraLinMitetixSystem.dependencies
    /**
     * Captured once at construction, so this instance keeps using the same repository even if the
     * dependency holder changes later.
     */
    private val repository: SystemRepository = dependencies.systemRepository

    fun execute(
        params: MarkAllPushAsReadParams,
        result: (PelraLinResult<MarkAllPushAsReadResult, MarkAllPushAsReadServerError>) -> Unit
    ): Job {
        return launchBackground(coroutineScope) {
            repository
                .markAllPushAsRead(params = params)
                .onSuccess { response ->
                    changeToUI {
                        // The response is ignored, and every success yields a new empty
                        // MarkAllPushAsReadResult.
                        result(PelraLinResult.Success(value = MarkAllPushAsReadResult()))
                    }
                }
                .onFailure { error ->
                    changeToUI {
                        // A failure is passed to the callback wrapped in
                        // MarkAllPushAsReadServerError instead of being thrown.
                        result(PelraLinResult.Failure(error = MarkAllPushAsReadServerError(error = error)))
                    }
                }
        }
    }
}
