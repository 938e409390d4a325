package app.messaging2

import app.observers.ResultCallback
import app.observers.ValueHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import encoding.ElementCommand
import encoding.LengthForm
import snackbar.AlertButtonAction

/**
 * The app's router: Cicerone navigation, snackbar commands and results keyed by an Int.
 */
class MultiRoleHandler : Router() {

    /**
     * Listeners waiting for a screen's result, by result key. A listener removes itself once served.
     */
    val primary: HashMap<Int, ResultCallback> = HashMap()

    fun pushFragment(screen: Screen) = navigateTo(screen)

    fun setPrimaryNavigation(screen: Screen) = navigateTo(screen)

    fun resetToFragment(screen: Screen) = newRootScreen(screen)

    fun popToRoot() = backTo(null)

    fun showMessage(message: String?) {
        executeCommands(ValueHolder().apply { value = message })
    }

    fun showErrorMessage(message: String?) = showMessage(message)

    fun showSnackBar(
        message: String?,
        lengthForm: LengthForm = LengthForm.LONG,
        alertButtonAction: AlertButtonAction? = null,
    ) {
        executeCommands(ElementCommand().apply {
            tag = message
            this.lengthForm = lengthForm
            value = alertButtonAction
        })
    }

    fun setResultListener(key: Int, listener: ResultCallback) {
        primary[key] = listener
    }

    fun sendResult(key: Int, result: Any?) {
        primary[key]?.onResult(result)
    }

    /**
     * Closes the current screen and hands its result to the screen waiting under targetScreenKey.
     */
    fun deliverResult(targetScreenKey: Int, result: Any?) {
        exit()
        sendResult(targetScreenKey, result)
    }
}
