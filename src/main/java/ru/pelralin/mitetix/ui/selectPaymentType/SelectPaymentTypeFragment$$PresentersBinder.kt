/*
 * Gives Moxy one presenter field to fill on SelectPaymentTypeFragment, the field named presenter,
 * created as a SelectPaymentTypeViewPresenter.
 */
package ru.pelralin.mitetix.ui.selectPaymentType

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.selectPaymentType.mvp.SelectPaymentTypeViewPresenter

class `SelectPaymentTypeFragment$$PresentersBinder` : PresenterBinder<SelectPaymentTypeFragment>() {

    /**
     * The list holds a single binder, so the fragment must declare no other injected presenter
     * that this class would need to list.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SelectPaymentTypeFragment>> {
        return mutableListOf<PresenterField<in SelectPaymentTypeFragment>>(
            PresenterFieldBinder(
                18,
                SelectPaymentTypeViewPresenter::class.java,
                "presenter",
                null
            )
        )
    }
}
