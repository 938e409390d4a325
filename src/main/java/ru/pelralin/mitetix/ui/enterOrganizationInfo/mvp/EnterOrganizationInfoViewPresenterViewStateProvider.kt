/*
 * Gives Moxy a new EnterOrganizationInfoView$$State on every call, and that object serves as the
 * presenter's viewState.
 */
package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EnterOrganizationInfoViewPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView?> {
    return `EnterOrganizationInfoView$$State`()
  }
}
