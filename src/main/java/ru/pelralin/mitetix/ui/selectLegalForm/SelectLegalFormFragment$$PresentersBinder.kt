/*
 * Gives Moxy one presenter field to fill on SelectLegalFormFragment, the field named presenter,
 * created as a SelectLegalFormViewPresenter.
 */
package ru.pelralin.mitetix.ui.selectLegalForm

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormViewPresenter

class `SelectLegalFormFragment$$PresentersBinder` : PresenterBinder<SelectLegalFormFragment>() {

    /**
     * The list holds a single binder, so the fragment must declare no other injected presenter
     * that this class would need to list.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SelectLegalFormFragment>> {
        return mutableListOf<PresenterField<in SelectLegalFormFragment>>(
            PresenterFieldBinder(
                12,
                SelectLegalFormViewPresenter::class.java,
                "presenter",
                null
            )
        )
    }
}
