/*
 * Authenticates one MIFARE Classic sector with a single key, trying it as key A and as key B in an
 * order set by the requested key type. The Result is success(true) when either attempt passes and
 * success(false) when both fail or the key type is unknown. It is a failure only when a tag call
 * throws. The same key bytes are offered in both key slots, so the caller does not have to know
 * which slot holds them.
 */
package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.feature.mifare.api.BaseMifareAuthenticator
import ru.pelralin.mitetix.feature.mifare.api.models.AuthenticateSectorData

class BaseMifareAuthenticatorImpl(
    private val tag: MifareClassic,
) : BaseMifareAuthenticator {

    private val className = ViewUtils.simpleClassName(this)

    // Tries the given key as the requested key type first and falls back to the other type
    override suspend fun authenticateWithBothKeys(sector: AuthenticateSectorData): Result<Boolean> = ".authenticateWithBothKeys".let { methodName ->
        "$className$methodName".let { logTag ->
            Logger.debug("$logTag call | sector:$sector")

            // The fields are read once, and the same sectorIndex and key go to both attempts.
            val sectorIndex = sector.sectorIndex
            val keyType = sector.keyType
            val key = sector.key

            runCatching {
                when (keyType) {
                    // Example: KEY_A with a key that matches only slot B logs a failed A attempt,
                    // then B succeeds, so the result is success(true).
                    KeyType.KEY_A -> {
                        Logger.debug("$logTag trying authenticateSectorWithKeyA")

                        tag.authenticateSectorWithKeyA(sectorIndex, key)
                            .also { isSuccess ->
                                if (isSuccess) {
                                    Logger.debug("$logTag successful authenticateSectorWithKeyA")
                                } else {
                                    Logger.debug("$logTag fail authenticateSectorWithKeyA")
                                }
                            }
                            || run {
                                // Reached only when the key A attempt returned false, because ||
                                // short-circuits; an exception from the A attempt skips this
                                // fallback and fails the whole Result.
                                Logger.debug("$logTag trying authenticateSectorWithKeyB")

                                tag.authenticateSectorWithKeyB(sectorIndex, key)
                                    .also { isSuccess ->
                                        if (isSuccess) {
                                            Logger.debug("$logTag successful authenticateSectorWithKeyB")
                                        } else {
                                            Logger.debug("$logTag fail authenticateSectorWithKeyB")
                                        }
                                    }
                            }
                    }

                    // Mirror of the KEY_A branch with B tried first, so a key valid in both slots
                    // authenticates as key B and A is never tried.
                    KeyType.KEY_B -> {
                        Logger.debug("$logTag trying authenticateSectorWithKeyB")

                        tag.authenticateSectorWithKeyB(sectorIndex, key)
                            .also { isSuccess ->
                                if (isSuccess) {
                                    Logger.debug("$logTag successful authenticateSectorWithKeyB")
                                } else {
                                    Logger.debug("$logTag fail authenticateSectorWithKeyB")
                                }
                            }
                            || run {
                                Logger.debug("$logTag trying authenticateSectorWithKeyA")

                                tag.authenticateSectorWithKeyA(sectorIndex, key)
                                    .also { isSuccess ->
                                        if (isSuccess) {
                                            Logger.debug("$logTag successful authenticateSectorWithKeyA")
                                        } else {
                                            Logger.debug("$logTag fail authenticateSectorWithKeyA")
                                        }
                                    }
                            }
                    }

                    // No tag call is made for an unknown type. The exception is built only for the
                    // log and never thrown, so the Result is success(false), not a failure.
                    KeyType.KEY_UNKNOWN -> {
                        val exception = Exception("$logTag error unknown key")
                        Logger.error("$logTag error unknown key", exception)
                        false
                    }
                }
            }.onFailure { throwable ->
                Logger.error(logTag, throwable)
            }
        }
    }

}
