package ru.pelralin.mitetix.ui.terminalsInstructions

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that tells the framework which field of TerminalsInstructionsFragment receives its
 * presenter.
 */
class `TerminalsInstructionsFragment$$PresentersBinder` : PresenterBinder<TerminalsInstructionsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TerminalsInstructionsFragment>> =
        listOf(PresenterFieldBinder(3, TerminalsInstructionsViewPresenter::class.java, "presenter", null))
}
