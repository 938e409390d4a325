/*
 * Contract through which the presenter sends the list selector dialog its data and asks it to
 * close.
 */
package ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp

import app.dialog.ListSelectorDialogData
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under SkipStrategy, calls made while no view is attached are dropped, not replayed.
 */
@StateStrategyType(SkipStrategy::class)
interface ListSelectorView: MvpView {
    fun showDialogData(dialogData: ListSelectorDialogData)
    fun dismissDialog()
}
