package ru.pelralin.mitetix.ui.onboarding.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SkipStrategy: a page change sent while no view is attached is dropped.
 */
@StateStrategyType(SkipStrategy::class)
interface OnBoardingView : MvpView {
    fun setNextPage(page: Int)
}
