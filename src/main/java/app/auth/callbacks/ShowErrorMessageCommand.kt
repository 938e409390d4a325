package app.auth.callbacks

import android.text.SpannableString
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView

class ShowErrorMessageCommand(
    val error: SpannableString,
    val isClearCode: Boolean
) : ViewCommand<LoginConfirmView>("showErrorMessage", SkipStrategy::class.java) {
    override fun apply(view: LoginConfirmView) {
        view.showErrorMessage(error, isClearCode)
    }
}
