/*
 * Listener for notification count updates; Empty ignores them and serves as the default.
 */
package ru.pelralin.mitetix.sdk.common

interface PelraLinNotificationsCountCallback {

    fun onNotificationsCountUpdated(count: Int)

    class Empty : PelraLinNotificationsCountCallback {
        override fun onNotificationsCountUpdated(count: Int) {}
    }
}
