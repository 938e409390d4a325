/*
 * Contract the presenter uses to drive the country screen: hand over the list adapter and switch
 * the empty-list label.
 */
package ru.pelralin.mitetix.ui.selectPhoneCountry.mvp

import countries.CountryAdapter
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface SelectPhoneCountryView : MvpView {
  fun showCountries(adapter: CountryAdapter)
  fun showEmptyState(empty: Boolean)
}
