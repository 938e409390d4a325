/*
 * Declares the calls the help presenter makes on its screen: list contents, title, loading, empty
 * and error flags, messages and the support chat. HelpView$$State implements each of them and
 * passes them on to the attached views.
 */
package ru.pelralin.mitetix.ui.help.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.navigation.UpdateNotificationsView

@StateStrategyType(SkipStrategy::class)
interface HelpView : MvpView, UpdateNotificationsView, LoadingView {
    fun showItems(items: List<Any>)
    fun openSupportChat()
    fun setTitle(title: String)
    fun setEmptyVisible(isVisible: Boolean)
    fun setErrorVisible(isVisible: Boolean)
    fun showMessage(message: String)
}
