package ru.pelralin.mitetix.ui.organizationList.mvp

import app.presenter.callbacks.MvpPayloadCommand
import app.viewcommands.ViewActionCommand
import moxy.viewstate.MvpViewState

/**
 * Moxy view state: every call is passed on to all currently attached views.
 */
class `OrganizationListView$$State` : MvpViewState<OrganizationListView>(), OrganizationListView {

    override fun showOrganizations(adapterItems: ArrayList<Any>) {
        val command = MvpPayloadCommand(adapterItems)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showOrganizations(adapterItems)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ViewActionCommand(loading, 13)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }
}
