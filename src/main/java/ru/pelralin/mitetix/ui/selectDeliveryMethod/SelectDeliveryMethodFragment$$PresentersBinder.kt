/*
 * Lists for Moxy the single presenter field of SelectDeliveryMethodFragment. It is a
 * PresenterFieldBinder for the field named presenter, of type SelectDeliveryMethodViewPresenter,
 * returned in a one-item list.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodViewPresenter

class `SelectDeliveryMethodFragment$$PresentersBinder` : PresenterBinder<SelectDeliveryMethodFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SelectDeliveryMethodFragment>> {
        val list = ArrayList<PresenterField<in SelectDeliveryMethodFragment>>(1)
        list.add(PresenterFieldBinder(5, SelectDeliveryMethodViewPresenter::class.java, "presenter", null))
        return list
    }
}
