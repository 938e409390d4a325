/*
 * Gives Moxy a new NotificationsView$$State each time the presenter's view state is requested.
 */
package ru.pelralin.mitetix.ui.notifications.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `NotificationsView$$State`()
    }
}
