package ru.pelralin.mitetix.ui.terminalsInstructions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pelralin.mitetix.ui.terminalsInstructions.mvp.`TerminalsInstructionsView$$State`

/**
 * Gives Moxy a fresh TerminalsInstructionsView$$State each time it is asked.
 */
class `TerminalsInstructionsViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TerminalsInstructionsView$$State`()
}
