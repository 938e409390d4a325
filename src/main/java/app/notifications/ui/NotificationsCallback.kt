/*
 * Passes one value from an asynchronous source to the notifications presenter, either to its view
 * or to its error handling. The mode fixed at construction decides how the value is cast and used.
 */
package app.notifications.ui

import ru.pelralin.mitetix.ui.notifications.NotificationsFragment
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView

// mode selects the action: 0 updates the binding state, 1 handles an error, anything else toggles loading
class NotificationsCallback(private val fragment: NotificationsFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (this.mode) {
            0 ->  {
                // The unchecked cast throws ClassCastException if the value does not match the
                // type the mode expects.
                val isBinding = p1 as Boolean
                (fragment.presenter.viewState as NotificationsView).updateBinding(isBinding)
            }
            1 ->  {
                val error = p1 as Throwable
                val presenter = fragment.presenter
                // A null retry action is passed here, unlike in the organization error handlers.
                presenter.networkUtils.processError(error, presenter, null)
            }
            else ->  {
                val isLoading = p1 as Boolean
                (fragment.presenter.viewState as NotificationsView).showLoading(isLoading)
            }
        }
    }
}
