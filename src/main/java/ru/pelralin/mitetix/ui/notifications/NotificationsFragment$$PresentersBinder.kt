/*
 * Tells Moxy which presenter field NotificationsFragment has. The one binder entry pairs the field
 * name "presenter" with the NotificationsViewPresenter class.
 */
package ru.pelralin.mitetix.ui.notifications

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.mvp.binding.PresenterFieldBinder
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter

class `NotificationsFragment$$PresentersBinder` : PresenterBinder<NotificationsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsFragment>> {
        val presenterFields = mutableListOf<PresenterField<in NotificationsFragment>>()

        // The name "presenter" matches the fragment's @InjectPresenter property and the class
        // matches its type. Keep both in step if either changes.
        presenterFields.add(PresenterFieldBinder(20, NotificationsViewPresenter::class.java, "presenter", null))

        return presenterFields
    }
}
