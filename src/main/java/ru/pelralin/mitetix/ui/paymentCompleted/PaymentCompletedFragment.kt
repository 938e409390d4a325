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

/**
 * Screen that shows a finished order's details; every visible change comes from presenter calls
 * made through its view state.
 */
class PaymentCompletedFragment : BaseFragment<FragmentPaymentCompletedBinding>(),
    PaymentCompletedView, Refreshable {

    @InjectPresenter
    lateinit var presenter: PaymentCompletedViewPresenter

    override fun showNumber(number: String) {
        requireBinding().orderValue.text = number
    }

    override fun setIconVisible(visible: Boolean) {
        // The icon flag only toggles paymentFailedTitle.
        ViewUtils.setVisible(requireBinding().paymentFailedTitle, visible)
    }

    override fun showSpannableText(text: SpannableString) {
        requireBinding().writeDownTicketText.text = text
    }

    override fun showTitle(title: String) {
        // The title goes to the shared toolbar over EventBus, not into this layout, with
        // BackMode.NONE.
        EventBus.getDefault().post(
            ToolbarEvent(title, BackMode.NONE, null, 50)
        )
    }

    override fun showName(name: String) {
        requireBinding().tariffName.text = name
    }

    override fun showPaymentType(paymentType: String) {
        requireBinding().paymentTypeValue.text = paymentType
    }

    override fun setSecondaryButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().negativeActionButton, visible)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        requireBinding().recipientValue.text = phoneNumber
    }

    override fun setLoaderVisible(state: Boolean) {
        ViewUtils.setVisible(requireBinding().centerLoading.root, state)
    }

    override fun showMessage(text: String) {
        // The message text becomes the secondary button's label.
        requireBinding().negativeActionButton.text = text
    }

    override fun setPrimaryButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().positiveActionButton, visible)
    }

    override fun showAmount(amount: String) {
        requireBinding().price.text = amount
    }

    override fun setDescriptionVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().writeDownTicketText, visible)
    }

    override fun showDate(date: String) {
        requireBinding().paymentDateValue.text = date
    }

    override fun showPrimaryButtonText(text: String) {
        requireBinding().positiveActionButton.text = text
    }

    override fun setActionVisible(visible: Boolean) {
        // Action visibility only toggles paymentDateGroup.
        ViewUtils.setVisible(requireBinding().paymentDateGroup, visible)
    }

    override fun setHeaderVisible(visible: Boolean) {
        // Header visibility only toggles notAvailableNfcGroup.
        ViewUtils.setVisible(requireBinding().notAvailableNfcGroup, visible)
    }

    override fun refresh() {
        // Refreshing resets navigation to ArgScreen(null, 1) and does not reload this order.
        presenter.router.resetToFragment(ArgScreen(null, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the shared loading indicator as soon as this view exists.
        EventBus.getDefault().post(LoadingEvent(false))


        val binding = requireBinding()
        // Index 0 marks the positive button and 1 the negative one, so the listener can tell the
        // two actions apart.
        binding.positiveActionButton.setOnClickListener(
            ActionClickListener(this, 0)
        )
        binding.negativeActionButton.setOnClickListener(
            ActionClickListener(this, 1)
        )
    }
}
