/*
 * IOException whose message is always the fixed text "No Internet Connection".
 */
package ru.pelralin.mitetix.utils

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
