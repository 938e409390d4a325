package ru.pelralin.mitetix.ui.terminalsInstructions.mvp

import moxy.viewstate.MvpViewState

/**
 * The view declares no commands, so the state only tracks the attached views.
 */
class `TerminalsInstructionsView$$State` : MvpViewState<TerminalsInstructionsView>(), TerminalsInstructionsView
