/*
 * Lists what the settings presenter can ask its screen to show. showLoading and
 * showNotificationsCount come from LoadingView and UpdateNotificationsView.
 */
package ru.pelralin.mitetix.ui.settings.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.navigation.UpdateNotificationsView
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog

/**
 * Methods without their own strategy annotation default to SkipStrategy.
 */
@StateStrategyType(SkipStrategy::class)
interface SettingsView : MvpView, LoadingView, UpdateNotificationsView
{
    fun setTitle()

    fun setNotificationsEnabled(enabled: Boolean)

    fun setDeviceCompatibilityStatus(status: String)

    fun setMultipleRecordEnabled(enabled: Boolean)

    fun setExperimentalFeaturesEnabled(enabled: Boolean)

    fun setGmsFlowVisible(visible: Boolean)

    fun showLogoutDialog(data: LogoutDialog)
}
