package ru.pelralin.mitetix.ui.supportService

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceViewPresenter

/**
 * Binds SupportServiceViewPresenter to the fragment's "presenter" field.
 */
class `SupportServiceFragment$$PresentersBinder` : PresenterBinder<SupportServiceFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SupportServiceFragment>> {
        return listOf(PresenterFieldBinder(13, SupportServiceViewPresenter::class.java, "presenter", null))
    }
}
