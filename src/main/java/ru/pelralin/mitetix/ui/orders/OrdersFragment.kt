package ru.pelralin.mitetix.ui.orders

import adapters.CardNumberAdapter
import adapters.OrderCardsAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.core.widget.addTextChangedListener
import app.callbacks.GlideHolder
import app.card.CardNumber
import app.cardtype.CardTypeData
import app.core.IntentHelper
import app.core.Section
import app.core.ViewUtils
import app.mask.MaskedText
import app.mask.slots.MaskChar
import app.mask.slots.MaskCharFactory
import app.mask.watcher.MaskFormatter
import app.nfc.NfcStatusHolder
import app.observers.BackMode
import app.orders.OrderType
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import model.LoadingEvent
import model.MenuSelectEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentOrdersBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.orders.dialogs.SelectCardTypeDialog
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

class OrdersFragment :
    BaseFragment<FragmentOrdersBinding>(),
    OrdersView,
    RadioGroup.OnCheckedChangeListener {

    @InjectPresenter
    lateinit var presenter: OrdersViewPresenter

    // '_' is an input slot, any other character is fixed in the mask
    private val cardNumberMask: MaskFormatter = MaskFormatter(
        MaskedText(
            Array<MaskChar>(12) { index ->
                val maskChar = "____ ___ ___"[index]
                if (maskChar == '_') MaskCharFactory.slot() else MaskCharFactory.fixed(maskChar)
            },
            true
        )
    )
    /**
     * Kept as a field so resetAmountType can put back this same listener after clearing the check.
     */
    private val orderTypeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            presenter.onAmountChecked(checkedId)
        }
    /**
     * Kept as a field so showTitle can detach it while setting text from code and attach it again
     * afterwards.
     */
    private val amountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            presenter.setRadioValue(s.toString())
        }
    }

    override fun isInflatable(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(MenuSelectEvent(Section.ORDERS))
        EventBus.getDefault().post(LoadingEvent(false))
        EventBus.getDefault().post(
            ToolbarEvent(
                getString(R.string.menu_orders),
                BackMode.BACK
            )
        )
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, even if
        // the fragment lives on.
        NfcStatusHolder.nfcEnabledStatus.observe(viewLifecycleOwner) {
            presenter.onNfcStatusChanged(it)
        }

        binding.apply {
            // Turns off the list's item animations.
            orderCardsList.itemAnimator = null
            ticketContainer.setOnClickListener { presenter.showOrderItems() }
            searchCardsButton.setOnClickListener { presenter.processOrderCards() }
            searchInput.addTextChangedListener(afterTextChanged = { presenter.setSearchMask(it.toString()) })
            hideSearchCardsText.setOnClickListener { presenter.submit(true) }
            continueButton.setOnClickListener { presenter.processReadCard() }
            // Debounced, so quick repeated taps do not call showCardInfo several times.
            ViewUtils.setDebouncedClickListener(readCardButton) { presenter.showCardInfo() }
            deleteAllCardsText.setOnClickListener { presenter.deleteAllSelectedCards() }
            cardNumberInput.let { cardInput ->
                cardNumberMask.attach(cardInput)
                cardInput.addTextChangedListener(afterTextChanged = { presenter.setCardMask(it.toString()) })
            }
            inputAmountContainer.apply {
                priceInput.addTextChangedListener(amountWatcher)
                minusButton.setOnClickListener { presenter.updateAmountDown() }
                plusButton.setOnClickListener { presenter.updateAmountUp() }
                priceRadioGroup.setOnCheckedChangeListener(orderTypeListener)
            }
        }
        ViewUtils.setClickableLinks(
            binding.inabilityInfoText,
            getString(R.string.learn_more) to { presenter.openLearnMore() }
        )
    }

    /**
     * Handles the order type group. It only runs while addOrderTypeListener has set it, and
     * check() in showMessageDialog and showPaymentDialog fires it too.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Reads the lateinit property once; it throws if the presenter has not been injected.
        val presenter = presenter
        when (checkedId) {
            R.id.rbOrderCards -> {
                presenter.orderType = OrderType.ORDER_CARD
                presenter.applyOrderType()
                presenter.viewState.setOrderListVisible(false)
                presenter.viewState.setTypeSelectorEnabled(true)
                presenter.viewState.hideKeyboard()
            }

            R.id.rbTopUpCards -> {
                presenter.orderType = OrderType.TOP_UP_CARDS
                presenter.applyOrderType()
                presenter.viewState.setTypeSelectorEnabled(false)
                presenter.viewState.setOrderListVisible(true)
                presenter.viewState.hideKeyboard()
            }
        }
    }

    /**
     * The watcher is taken off first, so this setText does not call setRadioValue and send the
     * value back to the presenter.
     */
    override fun showTitle(price: String) {
        binding.inputAmountContainer.priceInput.apply {
            removeTextChangedListener(amountWatcher)
            if (price.isEmpty()) {
                setText("")
            } else {
                setText(price)
            }
            addTextChangedListener(amountWatcher)
        }
    }

    override fun openUri(uri: String) {
        IntentHelper.openUrl(requireContext(), uri)
    }

    override fun setPaymentEnabled(enabled: Boolean) {
        binding.deleteAllCardsText.isEnabled = enabled
    }

    override fun setDeliveryVisible(visible: Boolean) {
        binding.totalValueText.isEnabled = visible
    }

    override fun setTariffsEnabled(enabled: Boolean) {
        binding.hideSearchCardsText.isEnabled = enabled
    }

    override fun showPaymentResult(adapter: OrderCardsAdapter) {
        binding.orderCardsList.adapter = adapter
    }

    override fun setCardNumbersAdapter(adapter: CardNumberAdapter) {
        val list = binding.cardNumbersList
        val manager = FlexboxLayoutManager(requireContext())
        manager.w(0)
        list.layoutManager = manager
        list.adapter = adapter
    }

    override fun showOrderList(cardNumber: CardNumber) {
        binding.apply {
            cardsFlexBox.removeView(
                cardsFlexBox.findViewById<Chip>(cardNumber.id)
            )
        }
    }

    /**
     * The chip id is set to the card id, so showOrderList and showOrders can find the chip again
     * with findViewById.
     */
    override fun showOrderItems(cardNumber: CardNumber) {
        binding.apply {
            val chip = Chip(requireContext()).apply {
                id = cardNumber.id
                text = cardNumber.number
                isCloseIconVisible = true
                isClickable = true
                isCheckable = false
                setCloseIconResource(R.drawable.ic_close_black)
                setCloseIconSizeResource(R.dimen.chip_icon_close)
                shapeAppearanceModel = ShapeAppearanceModel()
                    .withCornerSize(
                        Math.round(requireContext().resources.displayMetrics.xdpi / 160 * 4).toFloat()
                    )
                chipBackgroundColor =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_card_number
                    )
                setEnsureMinTouchTargetSize(false)
                setTextAppearance(R.style.TextAppearanceCardNumberItemStyle)
                setOnClickListener {
                    cardNumberInput.clearFocus()
                    hideKeyboard()
                }
                setOnCloseIconClickListener { presenter.removeOrderList(cardNumber) }
            }
            // Inserts the chip in front of the box's last child, so whichever view is last stays
            // at the end.
            cardsFlexBox.addView(chip, cardsFlexBox.childCount - 1)
            // The layout params exist only after addView, which is why they are read and changed
            // here. The cast relies on FlexboxLayout creating them. At xdpi 320 the margins are 16
            // px on top and 12 px on the right.
            chip.layoutParams = (chip.layoutParams as FlexboxLayout.LayoutParams).apply {
                setMargins(
                    0,
                    Math.round(requireContext().resources.displayMetrics.xdpi / 160 * 8),
                    Math.round(requireContext().resources.displayMetrics.xdpi / 160 * 6),
                    0
                )
            }

            // Waits 100 ms before scrolling, so the new chip has time to be laid out and the
            // scroll reaches the real bottom.
            cardsListContainer.postDelayed({
                cardsListContainer.fullScroll(View.FOCUS_DOWN)
            }, 100)
        }
    }

    override fun setOrderTypeVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.cardNumbersList, visible)
    }

    override fun showTariffInfo(tariff: QuariVexData?) {
        binding.inputAmountContainer.sumRangeText.text = getString(
            R.string.specify_amount_from_to_mask,
            tariff?.priceMin,
            tariff?.priceMax
        )
    }

    override fun setCardReadEnabled(enabled: Boolean) {
        binding.apply {
            ViewUtils.setVisible(cardsListContainer, enabled)

            ViewUtils.setVisible(readCardButton, enabled)
        }
    }

    override fun setOrderListVisible(visible: Boolean) {
        binding.apply {
            ViewUtils.setVisible(topUpCardsScroll, visible)
            ViewUtils.setVisible(topUpCardsGroup, visible)
        }
    }

    override fun setListVisible(visible: Boolean) {
        binding.apply {
            ViewUtils.setVisible(deleteAllCardsText, visible)
        }
    }

    override fun setPriceVisible(visible: Boolean) {
        binding.apply {
            cardsListContainer.isEnabled = visible

            cardNumberInput.isEnabled = visible
            readCardButton.isEnabled = visible
        }
    }

    override fun setFilterVisible(visible: Boolean) {
        binding.apply {
            ViewUtils.setVisible(searchCardsButton, visible)
        }
    }

    /**
     * Enabling clears both the text and the hint. Focus is requested in both cases.
     */
    override fun setSearchEnabled(enabled: Boolean) {
        binding.apply {
            if (enabled) {
                cardNumberInput.setText("")
                cardNumberInput.hint = ""
            } else {
                cardNumberInput.hint = getString(R.string.hint_enter_card_number)
            }
            cardNumberInput.requestFocus()
        }
    }

    override fun showCardInfo(args: CardTypeData) {
        SelectCardTypeDialog().apply {
            // Inside apply, `this` is the dialog. The presenter is reached through
            // this@OrdersFragment, and the callback passes on the same args the dialog was opened
            // with.
            arguments = bundleOf("data" to args)
            factory = { this@OrdersFragment.presenter.onCardTypeSelected(args) }
        }.show(childFragmentManager, "SelectCardTypeDialog")
    }

    override fun setNotificationVisible(visible: Boolean) {
        binding.apply {
            ViewUtils.setVisible(cardsListTitle, visible)
        }
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        binding.apply {
            searchCardsButton.isEnabled = enabled
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.apply {
            ViewUtils.setVisible(inputAmountContainer.root, enabled)
        }
    }

    override fun setTypeSelectorEnabled(enabled: Boolean) {
        ViewUtils.setVisible(binding.orderCardsList, enabled)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.apply {
            topUpCardsRadio.isEnabled = refreshing
            orderCardsRadio.isEnabled = refreshing
        }
    }

    override fun setTicketEnabled(enabled: Boolean) {
        binding.apply {
            ticketContainer.isEnabled = enabled
            ticketValueText.isEnabled = enabled
        }
    }

    override fun setCardVisible(visible: Boolean) {
        binding.inputAmountContainer.apply {
            priceInput.isEnabled = visible
            priceText.isEnabled = visible
            minusButton.isEnabled = visible
            plusButton.isEnabled = visible
            sumContainer.isEnabled = visible
            // allViews yields the group itself and every descendant, so each radio button is
            // switched as well.
            priceRadioGroup.allViews.forEach { it.isEnabled = visible }
        }
    }

    override fun setInfoVisible(visible: Boolean) {
        binding.apply {
            ViewUtils.setVisible(centerLoadingIndicator.root, visible)
        }
    }

    override fun setHintVisible(visible: Boolean) {
        binding.apply {
            continueButton.isEnabled = visible
        }
    }

    override fun setConfirmVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.searchCardContainer, visible)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.apply {
            ViewUtils.setVisible(hideSearchCardsText, enabled)
        }
    }

    /**
     * Removes the chip for every card in the list, matched by card id.
     */
    override fun showOrders(orders: List<CardNumber>) {
        orders.apply {
            binding.apply {
                forEach {
                    cardsFlexBox.removeView(
                        cardsFlexBox.findViewById<Chip>(it.id)
                    )
                }
            }
        }
    }

    override fun setCardReadEnabled2(enabled: Boolean) {
        binding.apply {
            readCardButton.isEnabled = enabled
        }
    }

    override fun showQuariVex(data: QuariVexData?) {
        binding.apply {
            GlideHolder.with(tariffImage).load(data?.imageUrl).circleCrop().into(tariffImage)
            ViewUtils.setVisible(tariffImage, data != null)
            val params = ticketValueText.layoutParams as LinearLayout.LayoutParams
            // With no tariff image, the text gets a 24-unit left margin instead, for example 48 px
            // at xdpi 320. It falls back to 0 when the fragment has no context.
            if (data == null) {
                params.setMargins(
                    context?.let { Math.round(it.resources.displayMetrics.xdpi / 160 * 24) } ?: 0,
                    0,
                    0,
                    0
                )
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            ticketValueText.text = data?.name.orEmpty()
            // The params are set again because changing their margins in place does not request a
            // new layout.
            ticketValueText.layoutParams = params
        }
    }

    override fun showAgreementText(text: SpannableString) {
        binding.cardsListTitle.text = text
    }

    /**
     * check() also triggers onCheckedChanged if the group listener is attached at that moment.
     */
    override fun showMessageDialog(orderType: OrderType) {
        binding.orderTypeGroup.check(orderType.buttonId)
    }

    override fun showPaymentDialog(orderType: OrderType) {
        binding.orderTypeGroup.check(orderType.buttonId)
    }

    /**
     * Pair this with addOrderTypeListener to change the checked type without running
     * onCheckedChanged.
     */
    override fun removeOrderTypeListener() {
        binding.orderTypeGroup.setOnCheckedChangeListener(null)
    }

    override fun addOrderTypeListener() {
        binding.orderTypeGroup.setOnCheckedChangeListener(this)
    }

    override fun hideKeyboard() {
        val v = view
        // requireContext throws if the fragment is not attached, and that happens before the view
        // null check.
        val context = requireContext()
        if (v == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun setEmptyVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.cardNumberHintText, visible)
    }

    /**
     * The listener is detached so clearCheck does not call onAmountChecked with the no-selection
     * id. The same listener is then restored.
     */
    override fun resetAmountType() {
        binding.inputAmountContainer.priceRadioGroup.apply {
            setOnCheckedChangeListener(null)
            clearCheck()
            setOnCheckedChangeListener(orderTypeListener)
        }
    }

    override fun setBackVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.inabilityInfoText, visible)
    }

    override fun setFullscreenProgress(visible: Boolean) {
        binding.readCardButton.isEnabled = visible
    }

    override fun showInfoMessage(message: String) {
        binding.totalValueText.text = message
    }

    override fun showReadCardDialog(dialog: ReadCardDialog) {
        dialog.show(childFragmentManager, "ReadCardDialog")
    }
}
