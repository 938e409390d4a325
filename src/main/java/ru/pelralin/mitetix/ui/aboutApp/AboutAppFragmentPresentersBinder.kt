/*
 * Tells Moxy that AboutAppFragment has one presenter field, named presenter, of type
 * AboutAppViewPresenter, so Moxy can create and inject it.
 */
package ru.pelralin.mitetix.ui.aboutApp

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.aboutApp.mvp.AboutAppViewPresenter

class `AboutAppFragment$$PresentersBinder` : PresenterBinder<AboutAppFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AboutAppFragment>> {
        return arrayListOf(
            PresenterFieldBinder(11, AboutAppViewPresenter::class.java, "presenter", null),
        )
    }
}
