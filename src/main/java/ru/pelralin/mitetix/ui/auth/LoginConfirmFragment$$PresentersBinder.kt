package ru.pelralin.mitetix.ui.auth

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter

/**
 * Binds LoginConfirmViewPresenter to the fragment's "presenter" field.
 */
class `LoginConfirmFragment$$PresentersBinder` : PresenterBinder<LoginConfirmFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LoginConfirmFragment>> {
        return listOf(PresenterFieldBinder(16, LoginConfirmViewPresenter::class.java, "presenter", null))
    }
}
