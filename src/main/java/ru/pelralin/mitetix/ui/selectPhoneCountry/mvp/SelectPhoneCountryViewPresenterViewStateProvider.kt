/*
 * Gives Moxy the view state for SelectPhoneCountryViewPresenter: a new
 * SelectPhoneCountryView$$State on each getViewState call.
 */
package ru.pelralin.mitetix.ui.selectPhoneCountry.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public open class `SelectPhoneCountryViewPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `SelectPhoneCountryView$$State`()
}
