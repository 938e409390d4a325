/*
 * Declares the calls a presenter makes on the organization-entry screen: mode panels, legal form,
 * name, VAT number, hint, error text and the organization autocomplete list, with the loading
 * state inherited from LoadingView.
 */
package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import model.legalform.LegalForm
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData

/**
 * SkipStrategy is declared here as the default strategy for every method of this view.
 */
@StateStrategyType(SkipStrategy::class)
interface EnterOrganizationInfoView : MvpView, LoadingView  {
    fun setAfterAuthVisible(visible: Boolean)
    fun updateOrganizationsListAutoComplete(organizations: List<OrganizationInfoData>)
    fun showError(message: String)
    fun setLegalForm(legalForm: LegalForm?)
    fun setCreateNewVisible(visible: Boolean)
    fun setOrgName(name: String)
    fun setVatNumber(vatNumber: String)
    fun setHint(hint: String)
    fun setCreateNewMode(visible: Boolean)
}
