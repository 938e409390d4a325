/*
 * Contract between the legal-form presenter and its screen; the loading method comes from
 * LoadingView.
 */
package ru.pelralin.mitetix.ui.selectLegalForm.mvp

import legalform.LegalFormAdapter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

/**
 * Under SkipStrategy, a call made while no view is attached is dropped.
 */
@StateStrategyType(SkipStrategy::class)
interface SelectLegalFormView: MvpView, LoadingView {
    /**
     * The last adapter set is kept and given again to a view that reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: LegalFormAdapter)
    fun showEmptyList(show: Boolean)
}
