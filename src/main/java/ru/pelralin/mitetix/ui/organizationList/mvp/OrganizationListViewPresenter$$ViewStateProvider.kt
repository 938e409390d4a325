package ru.pelralin.mitetix.ui.organizationList.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state through which the presenter reaches OrganizationListView.
 */
class `OrganizationListViewPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrganizationListView$$State`()
    }
}
