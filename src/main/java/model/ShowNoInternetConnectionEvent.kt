/*
 * Pairs a navigation flag with an optional retry callback; toString is overridden to build a
 * string that names both fields.
 */
package model

import app.callbacks.Callback

data class ShowNoInternetConnectionEvent(
    val isAvailableNavigateToMainScreen: Boolean,
    val onRetry: Callback?
) {
    override fun toString(): String {
        return "ShowNoInternetConnectionEvent(" +
                "isAvailableNavigateToMainScreen=$isAvailableNavigateToMainScreen" +
                ", onRetry=$onRetry" +
                ")"
    }
}
