package ru.pelralin.mitetix.ui.terminalList

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter

/**
 * Moxy binder that tells the framework which field of TerminalListFragment receives its presenter.
 */
class `TerminalListFragment$$PresentersBinder` : PresenterBinder<TerminalListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TerminalListFragment>> =
        listOf(PresenterFieldBinder(23, TerminalListViewPresenter::class.java, "presenter", null))
}
