/*
 * Listener for reconnect attempts and failures; Empty ignores both and serves as the default.
 */
package ru.pelralin.mitetix.sdk.common

interface PelraLinReconnectedCallback {

    fun tryReconnect()

    fun failedReconnect()

    class Empty : PelraLinReconnectedCallback {
        override fun failedReconnect() { }
        override fun tryReconnect() { }
    }
}
