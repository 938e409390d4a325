/*
 * Declares the screen's commands, a loading toggle from LoadingView and loadPaymentUrl. Under
 * Moxy's SkipStrategy, commands are not kept for views that attach later.
 */
package ru.pelralin.mitetix.ui.paymentOrganization.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface PaymentOrganizationView : MvpView, LoadingView {
    fun loadPaymentUrl(paymentUrl: String)
}
