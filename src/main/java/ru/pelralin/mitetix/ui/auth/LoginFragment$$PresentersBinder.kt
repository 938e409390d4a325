package ru.pelralin.mitetix.ui.auth

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter

/**
 * Binds LoginViewPresenter to the fragment's "presenter" field.
 */
class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LoginFragment>> {
        return listOf(PresenterFieldBinder(17, LoginViewPresenter::class.java, "presenter", null))
    }
}
