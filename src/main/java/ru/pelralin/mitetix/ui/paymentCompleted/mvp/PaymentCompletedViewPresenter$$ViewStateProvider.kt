/*
 * Supplies a fresh PaymentCompletedView$$State as the presenter's view state; the presenter's
 * casts of viewState to PaymentCompletedView depend on it.
 */
package ru.pelralin.mitetix.ui.paymentCompleted.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Automatically generated ViewStateProvider
 */
class `PaymentCompletedViewPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `PaymentCompletedView$$State`()
}
