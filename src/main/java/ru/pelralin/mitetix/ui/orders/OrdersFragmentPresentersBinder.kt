/*
 * Gives Moxy the one presenter field of OrdersFragment, named "presenter" and typed
 * OrdersViewPresenter, so that @InjectPresenter property gets filled.
 */
package ru.pelralin.mitetix.ui.orders

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

class `OrdersFragment$$PresentersBinder` : PresenterBinder<OrdersFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrdersFragment>> {
        val list = ArrayList<PresenterField<in OrdersFragment>>(1)
        list.add(PresenterFieldBinder(4, OrdersViewPresenter::class.java, "presenter", null))
        return list
    }
}
