/*
 * Wraps connection handling of a MIFARE Classic tag in logged calls that catch exceptions.
 * Subclasses supply the tag through getTag(), and each tag access calls it again instead of
 * caching the instance. The Boolean methods isConnected and connect delegate to their
 * Result-returning counterparts and turn any failure into false, so callers who need the exception
 * must use the Result variants. requiresReconnection sorts an error so a caller can decide whether
 * to reconnect through connectResult before trying again.
 */
package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.TagLostException
import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.MifareConnectivity
import java.io.IOException

abstract class AbstractMifareConnectivityImpl(
    private val tag: MifareClassic,
) : MifareConnectivity {


    /**
     * Prefix for the log tag that each method builds from its own name.
     */
    private val className = ViewUtils.simpleClassName(this)

    /**
     * Source of the tag for every connection call; whatever instance the implementation returns at
     * call time is the one queried, connected or closed.
     */
    abstract fun getTag(): MifareClassic


    override suspend fun isConnected(): Boolean =
        ".isConnected".let { methodName ->
            "$className$methodName".let { logTag ->
                Logger.debug("$logTag call")

                // A query that threw is logged inside isConnectedResult and reported here as
                // false, so "not connected" and "query failed" look the same to the caller.
                isConnectedResult()
                    .getOrNull()
                    ?: false
            }
        }

    open suspend fun connect(): Boolean =
        ".connect".let { methodName ->
            "$className$methodName".let { logTag ->
                Logger.debug("$logTag call")

                // Any exception from connecting becomes false here; connectResult keeps the cause.
                connectResult()
                    .getOrNull()
                    ?: false
            }
        }


    open suspend fun isConnectedResult(): Result<Boolean> =
        ".isConnectedResult".let { methodName ->
            "$className$methodName".let { logTag ->
                runCatching {
                    getTag()
                        .isConnected
                }.onSuccess { result ->
                    Logger.debug("$logTag | connected:$result")
                }.onFailure { throwable ->
                    Logger.error("$logTag failure", throwable)
                }
            }
        }


    open suspend fun close() {
        ".close".let { methodName ->
            "$className$methodName".let { logTag ->
                Logger.debug("$logTag call")

                // Errors from closing are logged and swallowed, so close returns normally either
                // way.
                runCatching {
                    getTag()
                        .close()
                }.onSuccess {
                    Logger.debug("$logTag completed")
                }.onFailure { throwable ->
                    Logger.error("$logTag failure", throwable)
                }
            }
        }
    }

    fun requiresReconnection(error: Throwable): Boolean {
        ".requiresReconnection".let { methodName ->
            "$className$methodName".let { logTag ->
                Logger.debug("$logTag call | error:$error")


                // Security, tag-lost and I/O errors ask for a reconnect; any other type, e.g. an
                // IllegalArgumentException, gives false.
                return when (error) {
                    is SecurityException -> true
                    is TagLostException -> true
                    is IOException -> true
                    else -> false
                }
            }
        }
    }


    // Connects only when the tag is not connected yet, then reports the resulting state
    open suspend fun connectResult(): Result<Boolean> =
        ".connectResult".let { methodName ->
            "$className$methodName".let { logTag ->
                Logger.debug("$logTag call")


                runCatching {
                    Logger.debug("$logTag check tag is connected")

                    val connected = getTag().isConnected

                    if (connected) {
                        Logger.debug("$logTag already connected")

                        true
                    } else {
                        Logger.debug("$logTag not connected, try connect")

                        // If this throws, the rest of the block is skipped and runCatching yields
                        // a failed Result instead of false.
                        getTag().connect()

                        Logger.debug("$logTag check connected")

                        // The state is read again after connecting rather than assumed to be true.
                        val connectedAfterConnect = getTag().isConnected
                        connectedAfterConnect
                    }
                }.onSuccess { result ->
                    Logger.debug("$logTag | connected:$result")
                }.onFailure { throwable ->
                    Logger.error("$logTag failure", throwable)
                }
            }
        }

}
