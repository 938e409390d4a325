package ru.pelralin.mitetix.ui.enterOrganizationInfo

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter

class `EnterOrganizationInfoFragment$$PresentersBinder` : PresenterBinder<EnterOrganizationInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EnterOrganizationInfoFragment>> {
        return mutableListOf<PresenterField<in EnterOrganizationInfoFragment>>(
            PresenterFieldBinder(27, EnterOrganizationInfoViewPresenter::class.java, "presenter", null)
        )
    }
}
