/*
 * Tells Moxy that ReadCardDialog has exactly one presenter field, named presenter, of type
 * ReadCardPresenter.
 */
package ru.pelralin.mitetix.ui.orders.dialogs.readCard

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp.ReadCardPresenter

class `ReadCardDialog$$PresentersBinder` : PresenterBinder<ReadCardDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReadCardDialog>> {
        // The list is sized for its single entry.
        val list = ArrayList<PresenterField<in ReadCardDialog>>(1)
        list.add(PresenterFieldBinder(
            8,
            ReadCardPresenter::class.java,
            "presenter",
            null
        ))
        return list
    }
}
