package ru.pelralin.mitetix.feature.mifare.impl

import app.core.ViewUtils
import kotlinx.coroutines.delay
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.BaseMifareAuthenticator
import ru.pelralin.mitetix.feature.mifare.api.MifareAuthenticator
import ru.pelralin.mitetix.feature.mifare.api.MifareConnectivity
import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ConnectWithRetryParams

class MifareAuthenticatorImpl(
    private val connectivity: MifareConnectivity,
    private val authenticator: BaseMifareAuthenticator
) : MifareAuthenticator {

    private val className = ViewUtils.simpleClassName(this)

    override suspend fun authWithKeysRetry(params: AuthWithKeysRetryParams): Boolean {
        val logPrefix = "$className.authWithKeysRetry"
        Logger.debug("$logPrefix call | params:$params")

        // With maxRetries of zero or less the loop never runs and the method returns false without
        // connecting.
        for (attempt in 0..<params.maxRetries) {
            Logger.debug("$logPrefix | attempt:$attempt")

            val isLastAttempt = attempt == params.maxRetries - 1

            // One connection attempt per authentication attempt
            val isConnected = connectivity.connectWithRetry(ConnectWithRetryParams(1))

            if (!isConnected) {
                Logger.debug("$logPrefix not connected to tag failure")
            } else {
                authenticator.authenticateWithBothKeys(params.sector)
                    .onSuccess { success ->
                        Logger.debug("$logPrefix authentication result:$success")
                        // This return leaves the whole method, so a completed authentication ends
                        // retrying even when it reports false; only a failed Result moves on to
                        // the next attempt.
                        return success
                    }
                    .onFailure {
                        Logger.debug("$logPrefix | attempt:$attempt | failure")
                    }
            }

            // No wait after the final attempt, so failure is reported without a trailing delay.
            if (!isLastAttempt) {
                delay(params.delayTime)
            }
        }

        Logger.debug("$logPrefix all attempts failed")
        return false
    }
}
