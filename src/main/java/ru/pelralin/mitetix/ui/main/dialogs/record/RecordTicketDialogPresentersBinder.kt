/*
 * Lists the dialog's one presenter field for Moxy, so the framework creates a
 * RecordTicketViewPresenter and assigns it to the field named presenter.
 */
package ru.pelralin.mitetix.ui.main.dialogs.record

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.mvp.binding.PresenterFieldBinder
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter

class `RecordTicketDialog$$PresentersBinder` : PresenterBinder<RecordTicketDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecordTicketDialog>> = mutableListOf(
        PresenterFieldBinder(10, RecordTicketViewPresenter::class.java, "presenter", null),
    )
}
