package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import app.payment3.BooleanViewCommand
import app.payment3.StringViewCommand
import model.legalform.LegalForm
import moxy.viewstate.MvpViewState
import app.presenter.callbacks.MvpPayloadCommand
import viewstate.ViewStateCommand

/**
 * Implements the view by turning each call into a command and passing it to every attached view.
 */
class `EnterOrganizationInfoView$$State` : MvpViewState<EnterOrganizationInfoView>(), EnterOrganizationInfoView {

  override fun showError(message: String) {
    val command = StringViewCommand(message, 5)
    // The command reaches the command queue even when no view is attached, so its strategy still
    // sees every call.
    this.viewCommands.beforeApply(command)
    // With no view attached, the call ends here and afterApply is skipped.
    if (!hasNotView()) {
      for (view in this.views) {
        view.showError(message)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setHint(hint: String) {
    val command = StringViewCommand(hint, 4)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setHint(hint)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setAfterAuthVisible(visible: Boolean) {
    val command = BooleanViewCommand(visible, 13)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setAfterAuthVisible(visible)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setCreateNewMode(enabled: Boolean) {
    val command = BooleanViewCommand(enabled, 16)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setCreateNewMode(enabled)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun showLoading(visible: Boolean) {
    val command = BooleanViewCommand(visible, 15)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.showLoading(visible)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setCreateNewVisible(visible: Boolean) {
    val command = BooleanViewCommand(visible, 14)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setCreateNewVisible(visible)
      }
      this.viewCommands.afterApply(command)
    }
  }

  /**
   * A null legal form is forwarded unchanged, which clears the selection on each view.
   */
  override fun setLegalForm(legalForm: LegalForm?) {
    val command = MvpPayloadCommand(legalForm)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setLegalForm(legalForm)
      }
      this.viewCommands.afterApply(command)
    }
  }

  /**
   * Every attached view receives the same list argument.
   */
  override fun setLegalForms(legalForms: MutableList<LegalForm>) {
    val command = ViewStateCommand(legalForms, 8)
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setLegalForms(legalForms)
      }
      this.viewCommands.afterApply(command)
    }
  }
}
