/*
 * Marks a push as read by calling the system repository in a coroutine launched on the given
 * scope, then reports the outcome to the callback inside changeToUI. The returned Job lets the
 * caller cancel the request; success carries an empty MarkPushAsReadResult and failure wraps the
 * exception.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadData
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadParams
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadResult
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.MarkPushAsReadServerError
import ru.pelralin.mitetix.sdk.internal.features.system.sl.PelraLinMitetixSystem

internal class PelraLinMitetixMarkPushAsRead(private val coroutineScope: CoroutineScope) {

    /**
     * Dependencies are read once, when the instance is created, not on every execute call.
     */
    private val dependencies = PelraLinMitetixSystem.dependencies
    private val systemRepository = dependencies.systemRepository

    public fun execute(
        params: MarkPushAsReadParams,
        result: (PelraLinResult<MarkPushAsReadResult, MarkPushAsReadServerError>) -> Unit,
    ): Job = launchBackground(coroutineScope) {

        val response = systemRepository.markPushAsRead(params)

        if (response.isSuccess) {
            val resultData: MarkPushAsReadData = response.getOrNull()!!

            changeToUI {
                result(PelraLinResult.Success(MarkPushAsReadResult()))
            }
        }

        // Failure is checked on its own rather than in an else branch, and the exception is passed
        // to MarkPushAsReadServerError unchanged.
        response.exceptionOrNull()?.also { exception ->
            changeToUI {
                result(PelraLinResult.Failure(MarkPushAsReadServerError(exception)))
            }
        }
    }
}
