/*
 * Tells Moxy which HelpFragment field to fill: a list with one PresenterFieldBinder naming the
 * presenter field and its HelpViewPresenter class, so @InjectPresenter gets its instance.
 */
package ru.pelralin.mitetix.ui.help

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter

class `HelpFragment$$PresentersBinder` : PresenterBinder<HelpFragment>() {
  override fun getPresenterFields(): List<PresenterField<in HelpFragment>> {
    val list = ArrayList<PresenterField<in HelpFragment>>(1)
    list.add(PresenterFieldBinder(0, HelpViewPresenter::class.java, "presenter", null))
    return list
  }
}
