/*
 * Contract for the phone login screen: country display, phone focus, safety login and keyboard.
 * Loading comes from LoadingView and permission requests from PermissionView, and commands default
 * to SkipStrategy.
 */
package ru.pelralin.mitetix.ui.auth.mvp

import app.permissions.PermissionView
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface LoginView : MvpView, LoadingView, PermissionView {
    fun showCountry(country: Country)
    fun setFocusPhoneNumber()
    fun startSafetyLogin()
    fun setKeyboardVisible(visible: Boolean)
}
