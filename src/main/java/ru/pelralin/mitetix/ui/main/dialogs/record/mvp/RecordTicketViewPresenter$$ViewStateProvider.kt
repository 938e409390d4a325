/*
 * Supplies a new RecordTicketView$$State as the view state for RecordTicketViewPresenter.
 */
package ru.pelralin.mitetix.ui.main.dialogs.record.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecordTicketViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RecordTicketView$$State`()
}
