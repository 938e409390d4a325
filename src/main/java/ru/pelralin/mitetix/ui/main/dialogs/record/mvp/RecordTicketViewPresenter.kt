/*
 * Drives the record-ticket dialog. It reads RecordTicketArgs from the bundle when constructed,
 * shows the hint and card service when a view attaches, and turns read errors, repeats, cancels
 * and the closing countdown into calls on viewState. Messages that arrive through the MainContract
 * logging methods are kept in lastMessage until a later read error shows them. One Runnable on a
 * main-looper Handler runs the countdown, and each path that closes the dialog removes it first.
 */
package ru.pelralin.mitetix.ui.main.dialogs.record.mvp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import app.core.ColoredClickableSpan
import app.core.ErrorHandler
import app.messaging2.MultiRoleHandler
import app.motion.TransitionState
import contract.MainContract
import moxy.InjectViewState
import app.callbacks.Callback
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ticket.RecordTicketArgs

@InjectViewState
class RecordTicketViewPresenter(private val router: MultiRoleHandler, bundle: Bundle?) :
    BasePresenter<RecordTicketView>(), MainContract {

    val args: RecordTicketArgs
    lateinit var context: Context
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance is reused for every tick, so removeCallbacks can cancel whichever tick
     * is pending.
     */
    private val timerTask = Runnable { tickTimer() }
    lateinit var networkUtils: ErrorHandler
    var lastState: TransitionState? = null
    var timerStarted = false
    /**
     * Counts read errors for the presenter's whole life; no method here resets it, so after
     * repeatRead the next error still takes the second branch of onReadError.
     */
    private var errorCount = 0
    /**
     * The countdown shows 3, 2 and 1 one second apart, and the tick after 1 closes the dialog.
     */
    private var secondsLeft = 4
    var lastMessage: String = ""


    override fun attachView(view: RecordTicketView?) {
        super.attachView(view)
        val supportPhrase = context.getString(R.string.contact_support)
        val text = context.getString(
            R.string.you_can_contact_support_or_use_the_ticket_recording_mask,
            supportPhrase
        )
        viewState.showHintText(
            SpannableString(text).apply {
                // The support phrase becomes clickable only when it occurs in the hint
                val containsSupport = text.contains(supportPhrase)
                // If the phrase is missing, both start and end are 0 and the span covers nothing.
                // For example, a 15-character phrase found at index 20 spans 20 to 35.
                val start = if (containsSupport) text.indexOf(supportPhrase) else 0
                setSpan(
                    ColoredClickableSpan(context, View.OnClickListener {

                    }),
                    start,
                    if (containsSupport) start + supportPhrase.length else 0,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
    }

    init {
        // context and networkUtils are set only when the app component exists; otherwise reading
        // them throws.
        MitetixApp.instance?.appComponent?.let { component ->
            context = component.contextProvider.get()
            networkUtils = component.errorHandlerProvider.get()
        }

        // A null bundle, a missing "data" entry or a value of another type all reach the throw, so
        // the presenter cannot be built without RecordTicketArgs.
        val data = bundle?.getSerializable("data")
        if (data !is RecordTicketArgs) throw Exception("RecordTicketArgs is not provided") else args =
            data

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCardService(cardService = args.cardService)
    }


    fun onReadError() {
        errorCount++

        viewState.setProgressVisible(false)
        // The first error gives advice and the repeat button; any later error shows lastMessage
        // and the in-app repeat button.
        if (errorCount == 1) {
            viewState.setErrorTitle(context.getString(R.string.ticket_recording_error))
            viewState.setErrorMessage(context.getString(R.string.make_sure_case_is_removed_from_device))
            viewState.setRepeatButtonText(context.getString(R.string.repeat))
            viewState.setRepeatButtonVisible(true)
        } else {
            viewState.setErrorTitle(context.getString(R.string.something_wrong))
            viewState.setErrorMessage(lastMessage)
            viewState.setRepeatButtonText(context.getString(R.string.repeat_at_app))
            viewState.setRepeatAppButtonVisible(true)
        }

        viewState.setErrorContainerVisible(true)
        // A null card service counts as not writable.
        viewState.setWriteAvailable(args.cardService?.isCanWrite ?: false)
    }

    /**
     * The record is given up: the dialog closes, and closing tells the main screen.
     */
    fun cancelRecord() {
        handler.removeCallbacks(timerTask)
        viewState.dismissDialog()
    }

    /**
     * The ticket is to be recorded at a terminal instead: the main screen opens the terminals.
     */
    fun openSelectTerminal() {
        handler.removeCallbacks(timerTask)
        args.cardService?.let { viewState.showUnwritableService(it) }
        viewState.dismissDialog()
    }

    override fun onDestroy() {
        // Removes any pending tick so the countdown cannot call viewState after the presenter is
        // destroyed.
        handler.removeCallbacks(timerTask)
        super.onDestroy()
    }

    fun repeatRead() {
        showInitialState()
    }

    fun showInitialState() {
        viewState.jumpToStartReadCardAnimation()
        viewState.setErrorContainerVisible(false)
        viewState.setRepeatButtonVisible(false)
        viewState.setRepeatAppButtonVisible(false)
        viewState.setProgressVisible(true)
    }

    // Counts the done button down once a second, then closes the dialog
    fun tickTimer() {
        // Removing first means a direct call while a tick is queued still leaves at most one tick
        // pending.
        handler.removeCallbacks(timerTask)
        if (secondsLeft > 1) {
            secondsLeft--
            viewState.setTimerText(context.getString(R.string.button_done_mask_timer, secondsLeft))
            handler.postDelayed(timerTask, 1000)
        } else {
            viewState.dismissDialog()
        }
    }

    override fun logMessage(message: String?, callback: Callback?) {
        // Whichever message arrived last, through either call, is what a repeated error shows;
        // null becomes an empty message.
        lastMessage = message ?: ""
    }

    override fun logException(message: String?, callback: Callback?) {
        lastMessage = message ?: ""
    }


}
