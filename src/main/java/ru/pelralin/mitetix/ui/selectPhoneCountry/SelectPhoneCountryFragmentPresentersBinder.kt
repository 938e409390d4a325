/*
 * Tells Moxy which presenter field of SelectPhoneCountryFragment to fill: one entry, for the field
 * named presenter, of type SelectPhoneCountryViewPresenter.
 */
package ru.pelralin.mitetix.ui.selectPhoneCountry

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryViewPresenter

public open class `SelectPhoneCountryFragment$$PresentersBinder` : PresenterBinder<SelectPhoneCountryFragment>() {
  override fun getPresenterFields(): List<PresenterField<in SelectPhoneCountryFragment>> {
    // A capacity of 1 matches the single @InjectPresenter field.
    val savedState = ArrayList<PresenterField<in SelectPhoneCountryFragment>>(1)
    savedState += PresenterFieldBinder(
      22, SelectPhoneCountryViewPresenter::class.java, "presenter", null)
    return savedState
  }
}
