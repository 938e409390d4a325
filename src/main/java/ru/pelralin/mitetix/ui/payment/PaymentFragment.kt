/*
 * Collects a payment: a top-up amount from preset radio buttons, plus and minus buttons or free
 * entry, a masked card number with suggestions, an email and a receipt option. Listener helpers
 * built from this fragment and an integer code route taps and text changes, while onCheckedChanged
 * writes preset amounts to the presenter directly. The presenter drives the screen back through
 * the PaymentView methods. Each of them shows, hides, enables or fills particular widgets, so read
 * each body to see which widgets it touches.
 */
package ru.pelralin.mitetix.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.view.allViews
import androidx.core.view.isGone
import app.core.IntentHelper
import app.core.setClickableLinks
import app.core.setDebouncedClickListener
import app.core.setVisible
import app.delivery.ui.CardNumberAdapter
import app.mask.MaskedText
import app.mask.slots.MaskCharFactory
import app.mask.watcher.MaskFormatter
import app.nfc.NfcStatusHolder
import app.observers.BackMode
import app.observers.Refreshable
import app.payment3.ReadMode
import com.bumptech.glide.Glide
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import soltania.FragmentClickListener
import soltania.HistoryTicketClickListener
import soltania.PaymentActionClickListener
import soltania.PaymentTextWatcher
import ru.pelralin.mitetix.databinding.FragmentPaymentBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

class PaymentFragment : BaseFragment<FragmentPaymentBinding>(), PaymentView, Refreshable,
    RadioGroup.OnCheckedChangeListener {

    @InjectPresenter
    lateinit var presenter: PaymentViewPresenter

    // Card number mask: '_' is a digit slot, any other character is fixed
    private val maskedInput: MaskFormatter = MaskFormatter(MaskedText(
        Array(12) {
            // The pattern has twelve characters, matching Array(12); for example, index 4 is a
            // space and becomes a fixed character between digit groups.
            when ("____ ___ ___"[it]) {
                '_' -> MaskCharFactory.slot()
                else -> MaskCharFactory.fixed("____ ___ ___"[it])
            }
        },
        true
    ))

    // Back action depends on the current payment step
    override fun refresh() {
        // FILL_FIELDS leaves the screen and READ_CARD returns to the form through reset; any other
        // state does nothing.
        when (presenter.state) {
            ReadMode.FILL_FIELDS -> presenter.router.exit()
            ReadMode.READ_CARD -> presenter.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null status counts as disabled, because only true yields true.
        NfcStatusHolder.nfcEnabledStatus.observe(viewLifecycleOwner) { status ->
            presenter.onNfcStatusChanged(status == true)
        }

        with(requireBinding().inputAmountContainer) {
            radioGroupPrice.setOnCheckedChangeListener(this@PaymentFragment)
            // Minus and plus use the same listener class and differ only in the code passed.
            btnMinusPrice.setOnClickListener(PaymentActionClickListener(this@PaymentFragment, 0))
            btnPlusPrice.setOnClickListener(PaymentActionClickListener(this@PaymentFragment, 1))
        }

        with(requireBinding()) {
            // Toggling the checkbox from its label also fires the checkbox listener, so
            // presenter.sendCheckToEmail stays in step.
            tvSendCheckToEmail.setOnClickListener { sendCheckToEmailCheckBox.isChecked = !sendCheckToEmailCheckBox.isChecked }
            sendCheckToEmailCheckBox.setOnCheckedChangeListener { _, isChecked -> presenter.sendCheckToEmail = isChecked }
    
            emailEditText.addTextChangedListener(PaymentTextWatcher(this@PaymentFragment, 1))
    
            paymentMethodContainer.setOnClickListener(PaymentActionClickListener(this@PaymentFragment, 2))
            payButton.setOnClickListener(PaymentActionClickListener(this@PaymentFragment, 3))
            tariffContainer.setOnClickListener(PaymentActionClickListener(this@PaymentFragment, 4))
    
            cardNumberInput.apply {
                maskedInput.attachTo(this)
                // Suggestions from the adapter set in showPriceList drop down once at least three
                // characters are typed.
                threshold = 3
                setLoadingIndicator(progressBarCardNumber)
                onItemClickListener = HistoryTicketClickListener(this@PaymentFragment)
                addTextChangedListener(PaymentTextWatcher(this@PaymentFragment, 2))
            }

            with(inputAmountContainer) {
                editTextPriceContainer.setOnClickListener { etPrice.requestFocus() }
                etPrice.addTextChangedListener(PaymentTextWatcher(this@PaymentFragment, 0))
            }
    
            // Only the learn_more substring of the text becomes a link.
            tvInabilityInfo.setClickableLinks(getString(R.string.learn_more) to FragmentClickListener(this@PaymentFragment, 0))
    
            readCardButton.setDebouncedClickListener(FragmentClickListener(this@PaymentFragment, 1))
        }
    }

    override fun openUri(uri: String) {
        IntentHelper.openUrl(requireContext(), uri)
    }

    override fun setAmountEditable(visible: Boolean) {
        requireBinding().controlsSection.setVisible(visible)
    }

    override fun setPriceListVisible(enabled: Boolean) {
        with(requireBinding()) {
            tariffContainer.isEnabled = enabled
            tvTariffName.isEnabled = enabled
        }
    }

    override fun showCardError(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun isInflatable(): Boolean {
        return false
    }

    override fun showPriceList(tariffs: List<*>) {
        // Entries that are not QuariVexData are dropped, so a list of three with one other object
        // gives two suggestions.
        requireBinding().cardNumberInput.setAdapter(CardNumberAdapter(requireContext(), tariffs.filterIsInstance<QuariVexData>()))
    }

    override fun setFormVisible(visible: Boolean) {
        requireBinding().tvInabilityInfo.setVisible(visible)
    }

    override fun setCardFieldsEnabled(visible: Boolean) {
        // Toggles payButton visibility; whether it takes clicks is set by setScanButtonEnabled.
        requireBinding().payButton.setVisible(visible)
    }

    override fun showMessage(price: String) {
        // setText fires the PaymentTextWatcher added with code 0, so the written amount flows back
        // along the same path as typing.
        requireBinding().inputAmountContainer.etPrice.setText(price)
    }

    override fun setStatusMessage(price: String, enabled: Boolean) {
        with(requireBinding()) {
            tvTitleTotal.setVisible(enabled)
            tvTotalPriceValue.apply {
                setVisible(enabled)
                // price_mask is formatted with price, so the text is replaced even while hidden.
                text =  getString(R.string.price_mask, price)
            }
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        requireBinding().readCardButton.isEnabled = enabled
    }

    override fun setHintText(number: String) {
        // setText fires the watcher added with code 2, just as typing does.
        requireBinding().cardNumberInput.setText(number)
    }

    override fun setPayButtonEnabled(enabled: Boolean) {
        // The email title and field are shown or hidden together.
        requireBinding().tvEmailTitle.setVisible(enabled)
        requireBinding().emailEditText.setVisible(enabled)
    }

    override fun setRetryVisible(visible: Boolean) {
        requireBinding().tvHintEnterCardNumberOrScan.setVisible(visible)
    }

    override fun setScanButtonEnabled(enabled: Boolean) {
        // Only enables payButton; its visibility comes from setCardFieldsEnabled.
        requireBinding().payButton.isEnabled = enabled
    }

    override fun setCardScanVisible(visible: Boolean) {
        with(requireBinding()) {
            // Hides the whole amount block, presets and buttons included.
            inputAmountContainer.root.setVisible(visible)
        }
    }

    override fun setCardInputVisible(cardInputVisible: Boolean) {
        with(requireBinding()) {
            tvTotalPriceValue.isEnabled = cardInputVisible
        }
    }

    override fun clearFocusCardNumberInput() {
        requireBinding().cardNumberInput.clearFocus()
    }

    override fun setTariffLoading(loading: Boolean) {
        requireBinding().emailEditText.isEnabled = loading
    }

    override fun showTitle(email: String) {
        // setText fires the email watcher added with code 1.
        requireBinding().emailEditText.setText(email)
    }

    override fun setPriceSelectionEnabled(checked: Boolean) {
        // CompoundButton calls its listener only on a change, so presenter.sendCheckToEmail is
        // updated only when checked differs from the current state.
        requireBinding().sendCheckToEmailCheckBox.isChecked = checked
    }

    override fun showTariffData(tariff: QuariVexData) {
        with(requireBinding()) {
            tvTariffName.text = tariff.name
            inputAmountContainer.tvSumRange.text =
                getString(R.string.specify_amount_from_to_mask, tariff.priceMin, tariff.priceMax)
    
            // Glide.with(ivTariff) ties the request to the lifecycle hosting that view, and the
            // image is cropped to a circle.
            Glide
                .with(ivTariff)
                .load(tariff.imageUrl)
                .circleCrop()
                .into(ivTariff)
        }
    }

    override fun showScanLoading() {
        // Hides the progress bar that was set as the card number input's loading indicator.
        requireBinding().progressBarCardNumber.isGone = true
    }

    override fun showLoading(loading: Boolean) {
        requireBinding().center.root.setVisible(loading)
    }

    override fun setProgressVisible(enabled: Boolean) {
        with(requireBinding()) {
            sendCheckToEmailCheckBox.isEnabled = enabled
            tvSendCheckToEmail.isEnabled = enabled
        }
    }

    override fun setBackEnabled(enabled: Boolean) {
        requireBinding().cardNumberInput.isEnabled = enabled
    }

    override fun setCardNumberMasked(enabled: Boolean) {
        with(requireBinding()) {
            with(inputAmountContainer) {
                etPrice.isEnabled = enabled
                tvPrice.isEnabled = enabled
                btnMinusPrice.isEnabled = enabled
                btnPlusPrice.isEnabled = enabled
                horizontalScrollSumContainer.isEnabled = enabled

                // allViews yields the group itself and all its descendants, so every preset button
                // is switched too.
                radioGroupPrice.allViews.forEach {
                    it.isEnabled = enabled
                }
            }
        }
    }

    override fun showReadCardDialog(dialog: ReadCardDialog) {
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "ReadCardDialog")
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so the toolbar title is set again after returning from another
        // screen and the loading indicator is turned off.
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.menu_buy), BackMode.BACK, null))
        EventBus.getDefault().post(LoadingEvent(false))
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // -1 means nothing is checked, as after clearCheck; no amount is set then.
        if (checkedId == -1) return
        with(presenter) {
            when (checkedId) {
                R.id.rb250 -> amount = 250
                R.id.rb500 -> amount = 500
                R.id.rb1000 -> amount = 1000
                R.id.rb1500 -> amount = 1500
                R.id.rb5000 -> amount = 5000
            }
            // For example, tapping rb500 sets amount to 500 before showAmount; an id not listed
            // leaves amount as it was but still calls showAmount.
            showAmount()
        }
    }

    override fun clearSelectedPriceRadioGroup() {
        with(requireBinding().inputAmountContainer) {
            with(radioGroupPrice) {
                // The listener is removed around clearCheck so that clearing does not reach
                // onCheckedChanged, then put back for later taps.
                setOnCheckedChangeListener(null)
                clearCheck()
                setOnCheckedChangeListener(this@PaymentFragment)
            }
        }
    }
}
