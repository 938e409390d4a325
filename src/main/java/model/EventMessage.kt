/*
 * Holds an optional message and close callback; toString reports the class under the name
 * ShowErrorEvent.
 */
package model

import app.callbacks.Callback

data class EventMessage(
    val message: String?,
    val onCloseClicked: Callback?,
) {
    override fun toString(): String {
        return "ShowErrorEvent(message=$message, onCloseClicked=$onCloseClicked)"
    }
}
