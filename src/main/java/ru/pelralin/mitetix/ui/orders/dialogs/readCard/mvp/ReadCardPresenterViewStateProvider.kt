/*
 * Gives Moxy the view state object that ReadCardPresenter sends its commands through.
 */
package ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReadCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new, empty state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `ReadCardDialogView$$State`()

}
