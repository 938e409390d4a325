/*
 * Sits between the presenter and its attached views. Each call wraps its argument in a command and
 * passes it to viewCommands.beforeApply. If views are attached, the call is then forwarded to each
 * view and the command goes to afterApply. If no view is attached, the call stops after
 * beforeApply.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.selectPhoneCountry.mvp

import app.payment3.BooleanViewCommand
import app.presenter.callbacks.MvpPayloadCommand
import countries.CountryAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

public open class `SelectPhoneCountryView$$State` : MvpViewState<SelectPhoneCountryView>(),
  SelectPhoneCountryView {
  final override
  fun showCountries(adapter: CountryAdapter) {
    val command = (MvpPayloadCommand(adapter) as ViewCommand<SelectPhoneCountryView>).also { viewCommands.beforeApply(it) }
    // With no views, afterApply is skipped along with the forwarding.
    if (hasNotView()) return
    for (view in views) {
      view.showCountries(adapter)
    }
    viewCommands.afterApply(command)
  }

  final override
  fun showEmptyState(empty: Boolean) {
    val command = (BooleanViewCommand(empty, 10) as ViewCommand<SelectPhoneCountryView>).also { viewCommands.beforeApply(it) }
    if (hasNotView()) return
    for (view in views) {
      view.showEmptyState(empty)
    }
    viewCommands.afterApply(command)
  }
}
