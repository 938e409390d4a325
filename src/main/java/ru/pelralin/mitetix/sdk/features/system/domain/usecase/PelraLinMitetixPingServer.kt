/*
 * Pings the server after an optional wait. The coroutine launched on the given scope sleeps for
 * params.delayMS, calls the system repository and reports the result to the callback inside
 * changeToUI. The returned data is not passed on, so success always gives an empty
 * PingServerResult.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerError
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.system.domain.model.PingServerData
import ru.pelralin.mitetix.sdk.internal.features.system.sl.PelraLinMitetixSystem

public class PelraLinMitetixPingServer(public val coroutineScope: CoroutineScope) {

    private val dependencies = PelraLinMitetixSystem.dependencies
    private val systemRepository = dependencies.systemRepository

    public fun execute(
        params: PingServerParams,
        result: (PelraLinResult<PingServerResult, PingServerError>) -> Unit,
    ): Job = launchBackground(coroutineScope) {

        // delay can be cancelled, so cancelling the returned Job during the wait skips both the
        // request and the callback. A value of 0 or less does not wait.
        delay(params.delayMS)

        val responseResult: Result<PingServerData> = systemRepository.pingServer(params)

        if (responseResult.isSuccess) {
            val data = responseResult.getOrNull()!!

            changeToUI {
                result(PelraLinResult.Success(PingServerResult()))
            }
        }

        // With a Kotlin Result, exactly one of this branch and the success branch runs, so the
        // callback fires once.
        responseResult.exceptionOrNull()?.also { exception: Throwable ->
            changeToUI {
                result(PelraLinResult.Failure(PingServerError(exception)))
            }
        }
    }
}
