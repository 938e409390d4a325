/*
 * Relays LoginViewPresenter's view calls to every attached LoginView, in the same order as the
 * confirm screen's state. Each call becomes a command passed to viewCommands.beforeApply, then is
 * delivered to each view only when one is attached, and afterApply follows. Whether a command
 * stays queued for later views depends on its strategy; the focus and safety-login commands are
 * created with SkipStrategy.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.auth.mvp

import app.presenter.callbacks.MvpPayloadCommand
import app.permissions.PermissionRequest
import lf.PermissionRequestCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.viewcommands.ViewActionCommand
import ru.pelralin.mitetix.core.schemas.models.Country
import app.auth.callbacks.LoginViewCommand

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    override fun showCountry(country: Country) {
        // The Country travels as the command's payload.
        val showCountryCommand = MvpPayloadCommand(country) as ViewCommand<LoginView>
        viewCommands.beforeApply(showCountryCommand)

        if (hasNotView()) return

        for(view in views) {
            view.showCountry(country)
        }

        viewCommands.afterApply(showCountryCommand)
    }

    override fun setFocusPhoneNumber() {
        // The command gets a name string and SkipStrategy; startSafetyLogin below uses the same
        // command type with its own name.
        val requestFocusPhoneNumberCommand = LoginViewCommand("setFocusPhoneNumber", SkipStrategy::class.java, 0) as ViewCommand<LoginView>
        viewCommands.beforeApply(requestFocusPhoneNumberCommand)

        if (hasNotView()) return

        for(view in views) {
            view.setFocusPhoneNumber()
        }

        viewCommands.afterApply(requestFocusPhoneNumberCommand)
    }

    override fun startSafetyLogin() {
        val startSafetyLoginCommand = LoginViewCommand("startSafetyLogin", SkipStrategy::class.java, 1) as ViewCommand<LoginView>
        viewCommands.beforeApply(startSafetyLoginCommand)

        if (hasNotView()) return

        for(view in views) {
            view.startSafetyLogin()
        }

        viewCommands.afterApply(startSafetyLoginCommand)
    }

    override fun setKeyboardVisible(visible: Boolean) {
        // The visible flag is handed to the command together with its number.
        val setKeyboardVisibleCommand = ViewActionCommand(visible, 16) as ViewCommand<LoginView>
        viewCommands.beforeApply(setKeyboardVisibleCommand)

        if (hasNotView()) return

        for(view in views) {
            view.setKeyboardVisible(visible)
        }

        viewCommands.afterApply(setKeyboardVisibleCommand)
    }

    override fun requestPermissions(permissionRequest: PermissionRequest) {
        // The same PermissionRequest instance is stored in the command and passed to each attached
        // view.
        val requestPermissionsCommand = PermissionRequestCommand(permissionRequest, 2) as ViewCommand<LoginView>
        viewCommands.beforeApply(requestPermissionsCommand)

        if (hasNotView()) return

        for(view in views) {
            view.requestPermissions(permissionRequest)
        }

        viewCommands.afterApply(requestPermissionsCommand)
    }

    override fun showLoading(loading: Boolean) {
        // showLoading comes from LoadingView; the flag is stored in the command as well as
        // delivered.
        val isLoadingCommand = ViewActionCommand(loading, 17) as ViewCommand<LoginView>
        viewCommands.beforeApply(isLoadingCommand)

        if (hasNotView()) return

        for(view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(isLoadingCommand)
    }
}
