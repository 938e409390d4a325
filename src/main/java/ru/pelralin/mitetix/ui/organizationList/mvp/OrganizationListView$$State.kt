@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.organizationList.mvp

import app.presenter.callbacks.MvpPayloadCommand
import app.viewcommands.ViewActionCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

/**
 * Moxy view state: every call is passed on to all currently attached views.
 */
class `OrganizationListView$$State` : MvpViewState<OrganizationListView>(), OrganizationListView {

    override fun showOrganizations(adapterItems: ArrayList<Any>) {
        val command = MvpPayloadCommand(adapterItems) as ViewCommand<OrganizationListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showOrganizations(adapterItems)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ViewActionCommand(loading, 13) as ViewCommand<OrganizationListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }
}
