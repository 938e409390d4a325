/*
 * Moxy presenter bound to TerminalsInstructionsView; its own body is empty, so any behaviour comes
 * from BasePresenter.
 */
package ru.pelralin.mitetix.ui.terminalsInstructions

import moxy.InjectViewState
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.ui.terminalsInstructions.mvp.TerminalsInstructionsView

@InjectViewState
class TerminalsInstructionsViewPresenter : BasePresenter<TerminalsInstructionsView>() {
}
