package ru.pelralin.mitetix.ui.selectPhoneCountry.mvp

import app.payment3.BooleanViewCommand
import app.presenter.callbacks.MvpPayloadCommand
import countries.CountryAdapter
import moxy.viewstate.MvpViewState

public open class `SelectPhoneCountryView$$State` : MvpViewState<SelectPhoneCountryView>(),
  SelectPhoneCountryView {
  final override
  fun showCountries(adapter: CountryAdapter) {
    // beforeApply hands the command to the state strategy before any view sees it; with no view
    // attached, the call ends there.
    val command = MvpPayloadCommand(adapter).also { viewCommands.beforeApply(it) }
    if (hasNotView()) return
    for (view in views) {
      view.showCountries(adapter)
    }
    viewCommands.afterApply(command)
  }

  final override
  fun showEmptyState(empty: Boolean) {
    val command = BooleanViewCommand(empty, 10).also { viewCommands.beforeApply(it) }
    if (hasNotView()) return
    for (view in views) {
      view.showEmptyState(empty)
    }
    viewCommands.afterApply(command)
  }
}
