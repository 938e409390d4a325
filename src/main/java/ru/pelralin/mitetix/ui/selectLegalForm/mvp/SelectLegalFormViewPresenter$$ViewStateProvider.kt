/*
 * Tells Moxy to build a fresh SelectLegalFormView view state for the legal-form presenter.
 */
package ru.pelralin.mitetix.ui.selectLegalForm.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectLegalFormViewPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectLegalFormView$$State`()
    }
}
