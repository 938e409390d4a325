/*
 * Tells Moxy which field of OrderProcessedFragment to fill: the single field named "presenter", of
 * type OrderProcessedViewPresenter, described by one PresenterFieldBinder that receives 28 and
 * null as its other arguments.
 */
package ru.pelralin.mitetix.ui.orderProcessed

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter

class `OrderProcessedFragment$$PresentersBinder` : PresenterBinder<OrderProcessedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderProcessedFragment>> {
        return mutableListOf(
            PresenterFieldBinder(
                28,
                OrderProcessedViewPresenter::class.java,
                "presenter",
                null
            )
        )
    }
}
