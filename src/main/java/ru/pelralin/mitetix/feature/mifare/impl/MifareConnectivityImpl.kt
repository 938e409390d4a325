package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import kotlinx.coroutines.delay
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.models.ConnectWithRetryParams

class MifareConnectivityImpl(
    private val tag: MifareClassic
) : AbstractMifareConnectivityImpl(tag) {

    override fun getTag(): MifareClassic = tag

    private val className = ViewUtils.simpleClassName(this)

    override suspend fun connectWithRetry(params: ConnectWithRetryParams): Boolean {
        val logPrefix = "$className.invoke"
        Logger.debug("$logPrefix call | params:$params")

        for (attempt in 0..<params.maxRetries) {
            Logger.debug("$logPrefix | attempt:$attempt")

            val isLastAttempt = attempt == params.maxRetries - 1

            // A true result returns at once; a false result or a thrown failure both retry after
            // the delay, unless this was the last attempt.
            connectResult()
                .onSuccess { success ->
                    if (success) return true

                    if (!isLastAttempt) {
                        delay(params.delayTime)
                    }
                }
                .onFailure { throwable ->
                    Logger.debug("$logPrefix | attempt:$attempt | failure")

                    // Only failures flagged by requiresReconnection close the tag before the next
                    // attempt.
                    if (requiresReconnection(throwable)) {
                        close()
                    }

                    if (!isLastAttempt) {
                        delay(params.delayTime)
                    }
                }
        }

        Logger.debug("$logPrefix all attempts failed")
        return false
    }
}
