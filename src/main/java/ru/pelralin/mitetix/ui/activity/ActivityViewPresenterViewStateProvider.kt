/*
 * Gives Moxy the view state for ActivityViewPresenter, creating a new ActivityView$$State on every
 * call.
 */
package ru.pelralin.mitetix.ui.activity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ActivityViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActivityView$$State`()
    }
}
