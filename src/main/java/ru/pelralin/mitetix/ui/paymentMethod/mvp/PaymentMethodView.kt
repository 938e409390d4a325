/*
 * Declares the one call the payment method view takes, which receives the list adapter, under
 * Moxy's SkipStrategy annotation.
 */
package ru.pelralin.mitetix.ui.paymentMethod.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.paymentmethod.PaymentMethodAdapter

@StateStrategyType(SkipStrategy::class)
interface PaymentMethodView : MvpView {

    fun setAdapter(adapter: PaymentMethodAdapter)
}
