/*
 * Implements EnterOrganizationInfoView as a Moxy view state between the presenter and its views.
 * Each method follows one path: it wraps its arguments in a command and passes that command to
 * viewCommands.beforeApply, so the command's strategy can record it. Then, only if a view is
 * attached, it calls the same method on every attached view and finishes with afterApply. With no
 * view attached, the call goes no further than beforeApply, so any later replay depends on the
 * command's strategy. The helper commands are cast to ViewCommand, which is the unchecked cast
 * this suppression covers.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import app.payment3.BooleanViewCommand
import app.payment3.StringViewCommand
import model.legalform.LegalForm
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import app.presenter.callbacks.MvpPayloadCommand
import viewstate.ViewStateCommand

class `EnterOrganizationInfoView$$State` : MvpViewState<EnterOrganizationInfoView>(), EnterOrganizationInfoView {

  override fun showError(message: String) {
    // All four string setters share StringViewCommand; only the argument and the int passed with
    // it differ.
    val command = StringViewCommand(message, 5) as ViewCommand<EnterOrganizationInfoView>
    // Recording happens before delivery, so a view that attaches later can still receive the
    // command if the strategy keeps it.
    this.viewCommands.beforeApply(command)
    // hasNotView() is true when no view is attached; then no view method is called and afterApply
    // is skipped.
    if (!hasNotView()) {
      for (view in this.views) {
        view.showError(message)
      }
      // Runs once after all attached views have received the call, so the strategy can adjust the
      // queue after delivery.
      this.viewCommands.afterApply(command)
    }
  }

  override fun setOrgName(name: String) {
    val command = StringViewCommand(name, 4) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setOrgName(name)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setHint(hint: String) {
    val command = StringViewCommand(hint, 4) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setHint(hint)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setVatNumber(vatNumber: String) {
    val command = StringViewCommand(vatNumber, 5) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setVatNumber(vatNumber)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setAfterAuthVisible(visible: Boolean) {
    // The boolean setters and showLoading share BooleanViewCommand, which holds the flag and a
    // per-method int.
    val command = BooleanViewCommand(visible, 13) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setAfterAuthVisible(visible)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setCreateNewMode(enabled: Boolean) {
    val command = BooleanViewCommand(enabled, 16) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setCreateNewMode(enabled)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun showLoading(visible: Boolean) {
    val command = BooleanViewCommand(visible, 15) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.showLoading(visible)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setCreateNewVisible(visible: Boolean) {
    val command = BooleanViewCommand(visible, 14) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setCreateNewVisible(visible)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun setLegalForm(legalForm: LegalForm?) {
    // Carries legalForm even when it is null; the views then receive setLegalForm(null).
    val command = MvpPayloadCommand(legalForm) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.setLegalForm(legalForm)
      }
      this.viewCommands.afterApply(command)
    }
  }

  override fun updateOrganizationsListAutoComplete(organizations: List<OrganizationInfoData>) {
    // This is the only method using ViewStateCommand; the views receive the same list reference
    // that was passed in.
    val command = ViewStateCommand(organizations, 8) as ViewCommand<EnterOrganizationInfoView>
    this.viewCommands.beforeApply(command)
    if (!hasNotView()) {
      for (view in this.views) {
        view.updateOrganizationsListAutoComplete(organizations)
      }
      this.viewCommands.afterApply(command)
    }
  }
}
