/*
 * Declares every call the record-ticket presenter can make on its screen: hint text, card service
 * display, progress, error texts and buttons, countdown text, write availability, restarting the
 * read animation, and closing. In Moxy, the SkipStrategy annotation makes skipping the default, so
 * a call made with no view attached is not kept.
 */
package ru.pelralin.mitetix.ui.main.dialogs.record.mvp

import android.text.SpannableString
import app.motion.TransitionState
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

@StateStrategyType(SkipStrategy::class)
interface RecordTicketView : MvpView {

    fun showHintText(spannableString: SpannableString)
    fun showSuccess()
    fun showCardService(cardService: CardAvailableService?)
    fun showRecordResult(recorded: TransitionState, isProgress: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setErrorContainerVisible(isVisible: Boolean)
    fun setRepeatAppButtonVisible(isVisible: Boolean)
    fun setErrorTitle(text: String)
    fun setErrorMessage(text: String)
    fun setRepeatButtonText(text: String)
    fun setRepeatButtonVisible(isVisible: Boolean)
    fun setTimerText(text: String)
    fun showUnwritableService(cardService: CardAvailableService)
    fun setWriteAvailable(isAvailable: Boolean)
    fun showWritableService(cardService: CardAvailableService)
    fun jumpToStartReadCardAnimation()
    fun dismissDialog()
}
