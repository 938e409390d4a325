/*
 * Declares the calls the presenter can make on the payment-completed screen, on top of
 * LoadingView: text setters for order details, button labels and a styled description, plus
 * visibility toggles. SkipStrategy is set for the whole interface, while the view state builds its
 * own command objects.
 */
package ru.pelralin.mitetix.ui.paymentCompleted.mvp

import android.text.SpannableString
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface PaymentCompletedView : MvpView, LoadingView {
    fun showNumber(orderId: String)
    fun setIconVisible(isVisible: Boolean)
    fun showSpannableText(spannableBuilder: SpannableString)
    fun showPaymentType(string: String)
    fun showAmount(s: String)
    fun setActionVisible(isVisible: Boolean)
    fun showTitle(string: String)
    fun showName(string: String)
    fun showMessage(string: String)
    fun showPrimaryButtonText(string: String)
    fun setHeaderVisible(isVisible: Boolean)
    fun setSecondaryButtonVisible(isVisible: Boolean)
    fun setPrimaryButtonVisible(isVisible: Boolean)
    fun showDate(date: String)
    fun showPhoneNumber(s: String)
    fun setDescriptionVisible(isVisible: Boolean)
}
