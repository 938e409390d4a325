package ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy asks this for the view state that queues and replays ListSelectorView commands.
 */
class `ListSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ListSelectorView$$State`()
}
