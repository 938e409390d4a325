/*
 * Tells Moxy which presenter fields ListSelectorBottomDialog holds: a single PresenterFieldBinder
 * describing the field named presenter, of type ListSelectorPresenter, so the framework can create
 * that presenter and inject it.
 */
package ru.pelralin.mitetix.ui.shared.listSelectorDialog

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorPresenter

class `ListSelectorBottomDialog$$PresentersBinder` : PresenterBinder<ListSelectorBottomDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ListSelectorBottomDialog>> {
        return mutableListOf<PresenterField<in ListSelectorBottomDialog>>(
            PresenterFieldBinder(
                6,
                ListSelectorPresenter::class.java,
                "presenter",
                null
            )
        )
    }
}
