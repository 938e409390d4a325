package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import model.legalform.LegalForm
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

/**
 * SkipStrategy on the whole interface means no call is kept for replay, so a view attached later
 * misses earlier calls.
 */
@StateStrategyType(SkipStrategy::class)
interface EnterOrganizationInfoView : MvpView, LoadingView  {
    fun setAfterAuthVisible(b: Boolean)
    fun setLegalForms(result: MutableList<LegalForm>)
    fun showError(getString: String)
    fun setLegalForm(legalForm: LegalForm?)
    fun setCreateNewVisible(b: Boolean)
    fun setHint(hint: String)
    fun setCreateNewMode(b: Boolean)
}
