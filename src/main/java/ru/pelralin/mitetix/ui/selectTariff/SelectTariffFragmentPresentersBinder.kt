/*
 * Tells Moxy how to fill SelectTariffFragment's presenter: one entry, for the field named
 * presenter, of type SelectTariffViewPresenter.
 */
package ru.pelralin.mitetix.ui.selectTariff

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter

public open class `SelectTariffFragment$$PresentersBinder` : PresenterBinder<SelectTariffFragment>() {
  override fun getPresenterFields(): List<PresenterField<in SelectTariffFragment>> {
    // A capacity of 1 matches the single @InjectPresenter field.
    val savedState = ArrayList<PresenterField<in SelectTariffFragment>>(1)
    savedState += PresenterFieldBinder(
      26, SelectTariffViewPresenter::class.java, "presenter", null)
    return savedState
  }
}
