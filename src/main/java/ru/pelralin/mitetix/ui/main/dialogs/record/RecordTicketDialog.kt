/*
 * Shows the progress and outcome of writing a ticket to a card, as the Moxy view driven by
 * RecordTicketViewPresenter. The presenter calls the view methods to show the chosen service,
 * switch the error, progress and success sections, set texts and run the scan-card transition,
 * while the buttons call back into the presenter. Services reported as writable or unwritable are
 * passed on to serviceCallbacks, which also gets onClose when the view is destroyed. animationJob
 * holds the transition coroutine, which the methods that touch it replace, skip or cancel.
 */
package ru.pelralin.mitetix.ui.main.dialogs.record

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.motion.TransitionState
import app.core.setVisible
import com.bumptech.glide.Glide
import record.RecordTicketClickListener
import record.TransitionWaitCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.databinding.DialogRecordTicketBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter
import app.cards.callbacks.CardServiceCallbacks

class RecordTicketDialog : BaseBottomSheetDialogFragment<DialogRecordTicketBinding>(), RecordTicketView {

    override fun createBinding(): ViewBinding {
        binding = DialogRecordTicketBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun findBinding(): ViewBinding? = binding

    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as DialogRecordTicketBinding?
    }

    private var binding: DialogRecordTicketBinding? = null

    /**
     * Injected by Moxy through RecordTicketDialog$$PresentersBinder; reading it before injection
     * throws.
     */
    @InjectPresenter
    lateinit var presenter: RecordTicketViewPresenter

    /**
     * Transition coroutine started by showRecordResult; it runs in the presenter's scope, not the
     * view's, so jumpToStartReadCardAnimation and onDestroyView cancel it themselves.
     */
    private var animationJob: Job? = null

    // No-op until a listener is assigned
    var serviceCallbacks: CardServiceCallbacks = object : CardServiceCallbacks {
        override fun onServiceAdded(service: CardAvailableService) = Unit
        override fun onServiceRemoved(service: CardAvailableService) = Unit
        override fun onRetry() = Unit
        override fun onClose() = Unit
    }

    fun requirePresenter(): RecordTicketViewPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            tvYouCanContactSupport.movementMethod = LinkMovementMethod.getInstance()
            btnCancelRecordTicket.setOnClickListener { presenter.cancelRecord() }
            btnDone.setOnClickListener(RecordTicketClickListener(this@RecordTicketDialog, 0))
            btnSelectTerminalForRecord.setOnClickListener { presenter.openSelectTerminal() }
            btnRepeat.setOnClickListener { presenter.repeatRead() }
            tvReturnTicket.setOnClickListener { presenter.repeatRead() }

            // Back presses and outside touches cannot close the sheet, so closing is left to
            // dismissDialog and the button handlers.
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun showCardService(service: CardAvailableService?) {
        with(requireBinding()) {
            // A null service leaves every view unchanged.
            val cardService = service ?: return
            Glide.with(this@RecordTicketDialog)
                .load(cardService.image)
                .into(includeScanCard.scanCard)
            tvProcessRecordTicket.setVisible(true)
            ivProcessRecord.setImageResource(R.drawable.ic_record_ticket_process)
            tvTariffName.text = cardService.name
            tvPrice.text = cardService.price
            btnCancelRecordTicket.setVisible(true)
        }
    }

    override fun showRecordResult(state: TransitionState, visible: Boolean) {
        val animationTransition = animationJob
        // While a transition runs, a hidden result (visible false) is ignored so it cannot
        // interrupt it, and a visible result cancels it and starts its own; with no active job,
        // either kind starts at once.
        if (animationTransition != null && animationTransition.isActive && !visible) return
        if (visible) animationTransition?.cancel()
        val root = requireBinding().includeScanCard.root
        // Each call replaces animationJob, so only the latest transition is tracked and
        // cancellable.
        animationJob = presenter.presenterScope.launch {
            TransitionWaitCoroutine(root, state, this@RecordTicketDialog).run()
        }
    }

    override fun showWritableService(service: CardAvailableService) {
        serviceCallbacks.onServiceAdded(service)
    }

    override fun showUnwritableService(service: CardAvailableService) {
        serviceCallbacks.onServiceRemoved(service)
    }

    override fun setErrorTitle(text: String) {
        requireBinding().tvErrorTitle.text = text
    }

    override fun setErrorMessage(text: String) {
        requireBinding().tvErrorValue.text = text
    }

    override fun setRepeatButtonText(text: String) {
        requireBinding().btnRepeat.text = text
    }

    override fun setRepeatButtonVisible(visible: Boolean) {
        with(requireBinding()) {
            ivError.setVisible(visible)
            tvErrorTitle.setVisible(visible)
            tvErrorValue.setVisible(visible)
            btnRepeat.setVisible(visible)
            tvReturnTicket.setVisible(visible)
        }
    }

    /**
     * Like setRepeatButtonVisible, but also switches the support hint and the terminal-selection
     * button.
     */
    override fun setRepeatAppButtonVisible(visible: Boolean) {
        with(requireBinding()) {
            ivError.setVisible(visible)
            tvErrorTitle.setVisible(visible)
            tvErrorValue.setVisible(visible)
            tvYouCanContactSupport.setVisible(visible)
            btnSelectTerminalForRecord.setVisible(visible)
            btnRepeat.setVisible(visible)
            tvReturnTicket.setVisible(visible)
        }
    }

    override fun setWriteAvailable(visible: Boolean) {
        // The two error setters also switch this view, so whichever call comes last decides its
        // visibility.
        requireBinding().tvReturnTicket.setVisible(visible)
    }

    override fun showSuccess() {
        with(requireBinding()) {
            tvProcessRecordTicket.setVisible(false)
            tvCompleteRecordedTicket.setVisible(true)
            ivProcessRecord.setImageResource(R.drawable.ic_record_ticket_completed)
            btnCancelRecordTicket.setVisible(false)
            btnDone.setVisible(true)
        }
    }

    override fun jumpToStartReadCardAnimation() {
        // The transition is stopped before the jump so it cannot move the scene away from the
        // start state afterwards.
        animationJob?.cancel()
        animationJob = null
        requireBinding().includeScanCard.root.jumpToState(R.id.readCardSceneStart)
    }

    override fun setTimerText(text: String) {
        // The done button also carries the timer text.
        requireBinding().btnDone.text = text
    }

    override fun showHintText(spannable: SpannableString) {
        requireBinding().tvYouCanContactSupport.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun setProgressVisible(visible: Boolean) {
        requireBinding().contentContainer.setVisible(visible)
    }

    override fun setErrorContainerVisible(visible: Boolean) {
        requireBinding().errorContainer.setVisible(visible)
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        // The job is cancelled before the views are torn down so it stops touching them, and
        // onClose tells the listener the dialog is gone.
        animationJob?.cancel()
        animationJob = null
        serviceCallbacks.onClose()
        super.onDestroyView()
    }
}
