/*
 * Lists for Moxy the single presenter field of PaymentMethodFragment. It is a PresenterFieldBinder
 * for the field named presenter, of type PaymentMethodViewPresenter, returned in a one-item list.
 */
package ru.pelralin.mitetix.ui.paymentMethod

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.paymentMethod.mvp.PaymentMethodViewPresenter

class `PaymentMethodFragment$$PresentersBinder` : PresenterBinder<PaymentMethodFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PaymentMethodFragment>> {
        val list = ArrayList<PresenterField<in PaymentMethodFragment>>(1)
        list.add(PresenterFieldBinder(1, PaymentMethodViewPresenter::class.java, "presenter", null))
        return list
    }
}
