/*
 * Screen contract for confirming a phone login by SMS code: phone display, code segments,
 * keyboard, resend state, SMS listening and errors. Loading comes from LoadingView, and every
 * command defaults to SkipStrategy.
 */
package ru.pelralin.mitetix.ui.auth.mvp

import android.text.SpannableString
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface LoginConfirmView : MvpView, LoadingView {
    fun showMaskedPhone(maskedPhone: String)
    fun setCode(code: CharArray)
    fun clearAllSegmentsCode()
    fun requestFocusOnFirstCodeSegment()
    fun updateBackgroundNotFilledCodeSegments()
    fun showKeyboard(show: Boolean)
    fun setResendEnabled(resendEnabled: Boolean)
    fun startSMSListener()
    fun showErrorMessage(error: SpannableString, isClearCode: Boolean)
}
