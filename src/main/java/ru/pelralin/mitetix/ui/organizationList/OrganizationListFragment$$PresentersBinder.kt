package ru.pelralin.mitetix.ui.organizationList

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter

class `OrganizationListFragment$$PresentersBinder` : PresenterBinder<OrganizationListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrganizationListFragment>> {
        return mutableListOf<PresenterField<in OrganizationListFragment>>(
            PresenterFieldBinder(15, OrganizationListViewPresenter::class.java, "presenter", null)
        )
    }
}
