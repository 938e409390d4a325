/*
 * Android fragment that shows the result of a payment and implements PaymentCompletedView. Most
 * view calls from the presenter land here and either write one value into a bound view or toggle
 * one view's visibility. Moxy fills the presenter field through the presenters binder, and the
 * presenter reaches this fragment only through its view state. The toolbar title and the initial
 * loading state go out as EventBus events rather than touching this fragment's own views. The two
 * action buttons get their click listeners once the view exists, and refresh sends the presenter's
 * router back to a fixed screen.
 */
package ru.pelralin.mitetix.ui.paymentCompleted

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import app.core.ViewUtils
import app.observers.ArgScreen
import app.observers.BackMode
import app.observers.Refreshable
import app.ui.click.ActionClickListener
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentPaymentCompletedBinding
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter

class PaymentCompletedFragment : BaseFragment<FragmentPaymentCompletedBinding>(),
    PaymentCompletedView, Refreshable {

    /**
     * Must not be read before Moxy has injected it; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException, and refresh reads it.
     */
    @InjectPresenter
    lateinit var presenter: PaymentCompletedViewPresenter

    override fun showNumber(number: String) {
        requireBinding().tvOrderValue.text = number
    }

    override fun setIconVisible(visible: Boolean) {
        // The icon flag only toggles tvPaymentFailedTitle.
        ViewUtils.setVisible(requireBinding().tvPaymentFailedTitle, visible)
    }

    override fun showSpannableText(text: SpannableString) {
        requireBinding().tvWriteDownPurchasedTicket.text = text
    }

    override fun showTitle(title: String) {
        // The title goes to whatever subscribes to ToolbarEvent, together with BackMode.NONE and a
        // null third argument.
        EventBus.getDefault().post(
            ToolbarEvent(title, BackMode.NONE, null)
        )
    }

    override fun showName(name: String) {
        requireBinding().tvTariffName.text = name
    }

    override fun showPaymentType(paymentType: String) {
        requireBinding().tvPaymentTypeValue.text = paymentType
    }

    override fun setSecondaryButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().negativeActionButton, visible)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        requireBinding().tvRecipientValue.text = phoneNumber
    }

    override fun showLoading(state: Boolean) {
        ViewUtils.setVisible(requireBinding().includeCenterLoading.root, state)
    }

    override fun showMessage(text: String) {
        // The message text becomes the label of negativeActionButton; setSecondaryButtonVisible
        // decides whether that button is shown.
        requireBinding().negativeActionButton.text = text
    }

    override fun setPrimaryButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().positiveActionButton, visible)
    }

    override fun showAmount(amount: String) {
        requireBinding().tvPrice.text = amount
    }

    override fun setDescriptionVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().tvWriteDownPurchasedTicket, visible)
    }

    override fun showDate(date: String) {
        requireBinding().tvDatePaymentValue.text = date
    }

    override fun showPrimaryButtonText(text: String) {
        requireBinding().positiveActionButton.text = text
    }

    override fun setActionVisible(visible: Boolean) {
        // Action visibility only toggles groupPaymentDate.
        ViewUtils.setVisible(requireBinding().groupPaymentDate, visible)
    }

    override fun setHeaderVisible(visible: Boolean) {
        // Header visibility only toggles groupNotAvailableNfc.
        ViewUtils.setVisible(requireBinding().groupNotAvailableNfc, visible)
    }

    override fun refresh() {
        // Uses the router the presenter was constructed with, so the fragment needs no router of
        // its own.
        presenter.router.resetToFragment(ArgScreen(null, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted before the listeners are set, so whatever reacts to LoadingEvent is told false as
        // soon as this screen's view exists.
        EventBus.getDefault().post(LoadingEvent(false))


        val binding = requireBinding()
        // Both buttons use ActionClickListener with this fragment; only the number differs, 0 for
        // the positive button and 1 for the negative one.
        binding.positiveActionButton.setOnClickListener(
            ActionClickListener(this, 0)
        )
        binding.negativeActionButton.setOnClickListener(
            ActionClickListener(this, 1)
        )
    }
}
