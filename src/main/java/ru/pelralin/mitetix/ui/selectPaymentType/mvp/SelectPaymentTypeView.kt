/*
 * Empty contract; under SkipStrategy, anything added later is dropped while detached.
 */
package ru.pelralin.mitetix.ui.selectPaymentType.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface SelectPaymentTypeView : MvpView {
}
