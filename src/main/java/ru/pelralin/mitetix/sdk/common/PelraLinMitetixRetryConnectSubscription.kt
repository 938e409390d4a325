/*
 * Forwards reconnect attempts and failures to a single listener. subscribe replaces the earlier
 * listener, and unSubscribe installs a no-op.
 */
package ru.pelralin.mitetix.sdk.common

object PelraLinMitetixRetryConnectSubscription {

    private var callback: PelraLinReconnectedCallback = PelraLinReconnectedCallback.Empty()

    fun tryReconnect() {
        callback.tryReconnect()
    }

    fun failedReconnect() {
        callback.failedReconnect()
    }

    fun subscribe(value: PelraLinReconnectedCallback) {
        callback = value
    }

    fun unSubscribe() {
        callback = PelraLinReconnectedCallback.Empty()
    }
}
