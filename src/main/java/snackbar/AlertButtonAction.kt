/*
 * Pairs a button label with its click callback; toString names the class SnackBarAction.
 */
package snackbar

import app.callbacks.Callback

data class AlertButtonAction(
    val actionButtonText: String,
    val onActionClick: Callback
) {
    override fun toString(): String {
        return "SnackBarAction(" +
                "actionButtonText=$actionButtonText" +
                ", onActionClick=$onActionClick" +
                ")"
    }
}
