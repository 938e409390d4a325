/*
 * The calls the presenter uses to drive the notifications screen: paged data, two loading flags, a
 * list refresh and snackbar messages.
 */
package ru.pelralin.mitetix.ui.notifications.mvp

import snackbar.AlertButtonAction
import androidx.paging.PagingData
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

/**
 * The default strategy for every method below, since none carries its own annotation.
 */
@StateStrategyType(SkipStrategy::class)
interface NotificationsView : MvpView, LoadingView {

    fun showNotifications(values: PagingData<Any>)

    override fun showLoading(loading: Boolean)

    fun updateBinding(loading: Boolean)

    fun refreshNotifications()

    fun showMessage(message: String, action: AlertButtonAction?)
}
