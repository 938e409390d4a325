package app.auth.callbacks

import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy
import ru.pelralin.mitetix.ui.auth.mvp.LoginView

/**
 * The argument-less LoginView commands: id 0 focuses the phone field, any other id starts the
 * safety check before login.
 */
class LoginViewCommand(
    tag: String,
    strategy: Class<out StateStrategy>,
    val id: Int
) : ViewCommand<MvpView>(tag, strategy) {
    override fun apply(view: MvpView) {
        when (id) {
            0 -> (view as LoginView).setFocusPhoneNumber()
            else -> (view as LoginView).startSafetyLogin()
        }
    }
}
