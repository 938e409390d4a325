/*
 * Gives Moxy the single presenter field of MainActivity, binding the field named "presenter" to
 * ActivityViewPresenter so Moxy can create and inject it.
 */
package ru.pelralin.mitetix.ui.activity

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity> () {

    override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
        return ArrayList<PresenterField<in MainActivity>>(1).apply {
            add(PresenterFieldBinder(14, ActivityViewPresenter::class.java, "presenter", null))
        }
    }

}
