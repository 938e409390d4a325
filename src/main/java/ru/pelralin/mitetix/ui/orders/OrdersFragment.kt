/*
 * Runs the screen for ordering cards or topping up cards, as the OrdersView that
 * OrdersViewPresenter drives. onViewCreated posts bus events for the menu, loading state and
 * toolbar, then wires each input to a listener object holding this fragment, so user actions reach
 * the presenter. The presenter answers through the view methods below, which mostly flip
 * visibility or enabled state, set adapters and add or remove card-number chips. The amount
 * listener and watcher are fields so the same instances can be detached and reattached around
 * programmatic changes. The order-type group gets this fragment as its listener only through
 * addOrderTypeListener, so the presenter controls when tab changes reach onCheckedChanged.
 */
package ru.pelralin.mitetix.ui.orders

import adapters.CardNumberAdapter
import adapters.OrderCardsAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.core.widget.addTextChangedListener
import com.bumptech.glide.Glide
import app.card.CardNumber
import app.cards.CardTypeData2
import app.core.IntentHelper
import app.core.Section
import app.core.ViewUtils
import app.mask.MaskedText
import app.mask.slots.MaskChar
import app.mask.slots.MaskCharFactory
import app.mask.watcher.MaskFormatter
import app.nfc.NfcStatusHolder
import app.observers.BackMode
import app.observers.ObserverCallback
import app.orders.ui.FragmentCallback
import app.orders.ui.OpenStatementAction
import app.orders.ui.OrdersClickListener
import app.orders.ui.OrdersTab
import app.orders.ui.RadioCheckedListener
import app.orders.ui.SearchTextWatcher
import app.presenter.callbacks2.OrdersResultHandler
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.google.android.flexbox.FlexDirection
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

/**
 * Besides the view methods, this fragment is the order-type group's checked-change listener, but
 * only once addOrderTypeListener has registered it.
 */
class OrdersFragment :
    BaseFragment<FragmentOrdersBinding>(),
    OrdersView,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Filled in through the presenter binder; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: OrdersViewPresenter

    // '_' is an input slot, any other character is fixed in the mask
    private val cardNumberMask: MaskFormatter = MaskFormatter(
        MaskedText(
            Array<MaskChar>(12) { index ->
                val maskChar = "____ ___ ___"[index]
                // The array size 12 must match the pattern length, or indexing the string fails.
                // Index 4 is a space, so it becomes a fixed char; the pattern gives 10 input slots
                // grouped 4, 3 and 3.
                if (maskChar == '_') MaskCharFactory.slot() else MaskCharFactory.fixed(maskChar)
            },
            true
        )
    )
    /**
     * Kept in a field so resetAmountType can detach and reattach this exact instance.
     */
    private val amountListener: RadioGroup.OnCheckedChangeListener = RadioCheckedListener(this, 0)
    /**
     * Kept in a field so showTitle can remove this same instance before setting text and add it
     * back afterwards.
     */
    private val amountWatcher: TextWatcher = SearchTextWatcher(this, 2)

    override fun isInflatable(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three bus events go out on each view creation: the orders section is selected, loading
        // is off, and the toolbar gets the orders title with a back button mode.
        EventBus.getDefault().post(MenuSelectEvent(Section.ORDERS))
        EventBus.getDefault().post(LoadingEvent(false))
        EventBus.getDefault().post(
            ToolbarEvent(
                getString(R.string.menu_orders),
                BackMode.BACK
            )
        )
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each status
        // value goes to a new FragmentCallback.
        NfcStatusHolder.nfcEnabledStatus.observe(viewLifecycleOwner) {
            FragmentCallback(this@OrdersFragment, 0).invoke(it)
        }

        binding.apply {
            orderCardsList.itemAnimator = null
            // The numbers passed to OrdersClickListener in this block (0 to 6) differ for each
            // view, so no two views share one.
            ticketContainer.setOnClickListener(OrdersClickListener(this@OrdersFragment, 2))
            searchCardsButton.setOnClickListener(OrdersClickListener(this@OrdersFragment, 3))
            searchInput.addTextChangedListener(SearchTextWatcher(this@OrdersFragment, 0))
            hideSearchCardsText.setOnClickListener(OrdersClickListener(this@OrdersFragment, 4))
            continueButton.setOnClickListener(OrdersClickListener(this@OrdersFragment, 5))
            // Debounced, so quick repeated taps do not open the read dialog several times.
            ViewUtils.setDebouncedClickListener(readCardButton) { presenter.showReadCardDialog { } }
            deleteAllCardsText.setOnClickListener(OrdersClickListener(this@OrdersFragment, 6))
            cardNumberInput.let { cardInput ->
                cardNumberMask.attachTo(cardInput)
                // The input gets both the mask and its own SearchTextWatcher, numbered differently
                // from the one on searchInput.
                cardInput.addTextChangedListener(SearchTextWatcher(this@OrdersFragment, 1))
            }
            inputAmountContainer.apply {
                etPrice.addTextChangedListener(amountWatcher)
                btnMinusPrice.setOnClickListener(OrdersClickListener(this@OrdersFragment, 0))
                btnPlusPrice.setOnClickListener(OrdersClickListener(this@OrdersFragment, 1))
                radioGroupPrice.setOnCheckedChangeListener(amountListener)
            }
        }
        // Turns the learn-more string inside inabilityInfoText into a link that runs
        // OpenStatementAction.
        ViewUtils.setClickableLinks(
            binding.inabilityInfoText,
            getString(R.string.learn_more) to OpenStatementAction(this, 0)
        )
    }

    /**
     * Only the two tab ids act; any other id, including the -1 a cleared group reports, does
     * nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Reads the lateinit property once; later calls go through viewState, so they reach the
        // view the presenter currently holds.
        val presenter = presenter
        when (checkedId) {
            R.id.rbOrderCards -> {
                presenter.orderType = OrdersTab.ORDER_CARD
                presenter.updateView()
                // For order cards the top-up scroll and group are hidden and orderCardsList is
                // shown; the top-up branch does the reverse, and both hide the keyboard.
                presenter.viewState.setOrderListVisible(false)
                presenter.viewState.setTypeSelectorEnabled(true)
                presenter.viewState.hideKeyboard()
            }

            R.id.rbTopUpCards -> {
                presenter.orderType = OrdersTab.TOP_UP_CARDS
                presenter.updateView()
                presenter.viewState.setTypeSelectorEnabled(false)
                presenter.viewState.setOrderListVisible(true)
                presenter.viewState.hideKeyboard()
            }
        }
    }

    /**
     * The watcher is taken off first, so this setText does not run amountWatcher and send the
     * value back to the presenter.
     */
    override fun showTitle(price: String) {
        binding.inputAmountContainer.etPrice.apply {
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

    override fun enableDeleteAllCardsButton(enabled: Boolean) {
        binding.deleteAllCardsText.isEnabled = enabled
    }

    /**
     * Changes only the enabled state of totalValueText; showInfoMessage sets its text.
     */
    override fun setDeliveryVisible(visible: Boolean) {
        binding.totalValueText.isEnabled = visible
    }

    /**
     * Only the enabled state changes here; setSubmitEnabled decides whether hideSearchCardsText is
     * shown.
     */
    override fun setTariffsEnabled(enabled: Boolean) {
        binding.hideSearchCardsText.isEnabled = enabled
    }

    /**
     * This adapter is the one refreshList later notifies.
     */
    override fun showPaymentResult(adapter: OrderCardsAdapter) {
        binding.orderCardsList.adapter = adapter
    }

    override fun showOrderDetails(adapter: CardNumberAdapter) {
        val list = binding.cardsSearchList
        // A new row-direction FlexboxLayoutManager is made on each call, so results wrap into rows
        // and a second call replaces the old manager.
        val manager = FlexboxLayoutManager(requireContext())
        manager.flexDirection = FlexDirection.ROW
        list.layoutManager = manager
        list.adapter = adapter
    }

    override fun showOrderList(cardNumber: CardNumber) {
        binding.apply {
            // Finds the chip by the card id that showOrderItems gave it, so the card's id must not
            // change between adding and removing.
            cardsFlexBox.removeView(
                cardsFlexBox.findViewById<Chip>(cardNumber.id)
            )
        }
    }

    override fun showOrderItems(cardNumber: CardNumber) {
        binding.apply {
            val chip = Chip(requireContext()).apply {
                // The id links the chip to its card for later removal; with duplicate ids
                // findViewById returns only the first match.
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
                // Tapping the chip body only drops focus from the card input and hides the
                // keyboard; removal goes through the close icon.
                setOnClickListener {
                    cardNumberInput.clearFocus()
                    hideKeyboard()
                }
                // The close icon hands this card to the presenter through OrdersResultHandler.
                setOnCloseIconClickListener { OrdersResultHandler(presenter, 4).invoke(cardNumber) }
            }
            // Inserted before the last child, so that child stays at the end; with three children
            // the chip goes to index 2. An empty box gives -1, which appends.
            cardsFlexBox.addView(chip, cardsFlexBox.childCount - 1)
            // The cast holds because addView gave the chip FlexboxLayout params. Top margin 8 and
            // end margin 6 use the same xdpi scale: 16 and 12 px at xdpi 320.
            chip.layoutParams = (chip.layoutParams as FlexboxLayout.LayoutParams).apply {
                setMargins(
                    0,
                    Math.round(requireContext().resources.displayMetrics.xdpi / 160 * 8),
                    Math.round(requireContext().resources.displayMetrics.xdpi / 160 * 6),
                    0
                )
            }

            // The 100 ms delay lets the new chip be laid out first, so scrolling to the bottom
            // brings it into view.
            cardsListContainer.postDelayed({
                cardsListContainer.fullScroll(View.FOCUS_DOWN)
            }, 100)
        }
    }

    override fun setPaymentEnabled(visible: Boolean) {
        ViewUtils.setVisible(binding.cardsSearchList, visible)
    }

    /**
     * With a null tariff both range values passed to the string are null.
     */
    override fun showTariffInfo(tariff: QuariVexData?) {
        binding.inputAmountContainer.tvSumRange.text = getString(
            R.string.specify_amount_from_to_mask,
            tariff?.priceMin,
            tariff?.priceMax
        )
    }

    /**
     * The card list and the read button are shown or hidden together.
     */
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

    /**
     * Only enabled state changes; readCardButton is also set by setOrderTypeVisible and
     * setFullscreenProgress, and the last call wins.
     */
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
     * True clears the text and hint; false keeps the text and restores the hint. Both request
     * focus on the input.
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

    override fun showCardInfo(args: CardTypeData2) {
        SelectCardTypeDialog().apply {
            // Inside apply, `this` is the dialog. The callback gets this fragment and the same args
            // the dialog was opened with, and sets the chosen type on that order item.
            arguments = bundleOf("data" to args)
            onCardTypeSelected = ObserverCallback(2, this@OrdersFragment, args)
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
            // True enables both tabs; setRadioGroupEnabled forwards here, so the two calls behave
            // the same.
            topUpCardsRadio.isEnabled = refreshing
            orderCardsRadio.isEnabled = refreshing
        }
    }

    override fun setRadioGroupEnabled(enabled: Boolean) = setRefreshing(enabled)

    override fun setPriceEditable(enabled: Boolean) {
        binding.apply {
            ticketContainer.isEnabled = enabled
            ticketValueText.isEnabled = enabled
        }
    }

    override fun setCardVisible(visible: Boolean) {
        binding.inputAmountContainer.apply {
            etPrice.isEnabled = visible
            tvPrice.isEnabled = visible
            btnMinusPrice.isEnabled = visible
            btnPlusPrice.isEnabled = visible
            horizontalScrollSumContainer.isEnabled = visible
            // allViews yields the group itself and every descendant, so each amount option follows
            // the same state.
            radioGroupPrice.allViews.forEach { it.isEnabled = visible }
        }
    }

    override fun showLoading(visible: Boolean) {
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

    override fun showOrders(orders: List<CardNumber>) {
        orders.apply {
            binding.apply {
                // Each listed card loses its chip, found by id as in showOrderList.
                forEach {
                    cardsFlexBox.removeView(
                        cardsFlexBox.findViewById<Chip>(it.id)
                    )
                }
            }
        }
    }

    override fun setOrderTypeVisible(enabled: Boolean) {
        binding.apply {
            readCardButton.isEnabled = enabled
        }
    }

    override fun showQuariVex(data: QuariVexData?) {
        binding.apply {
            // With null data the image is hidden and the text gets a 24 dp start margin by xdpi,
            // 48 px at xdpi 320, or 0 with no context.
            Glide.with(tariffImage).load(data?.imageUrl).circleCrop().into(tariffImage)
            ViewUtils.setVisible(tariffImage, data != null)
            val params = ticketValueText.layoutParams as LinearLayout.LayoutParams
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
            // Assigning the params back is what applies the new margins.
            ticketValueText.layoutParams = params
        }
    }

    override fun showAgreementText(text: SpannableString) {
        binding.cardsListTitle.text = text
    }

    override fun showMessageDialog(orderType: OrdersTab) {
        // check fires onCheckedChanged only while this fragment is the listener and the id is not
        // already checked.
        binding.orderTypeGroup.check(orderType.buttonId)
    }

    override fun showPaymentDialog(orderType: OrdersTab) {
        binding.orderTypeGroup.check(orderType.buttonId)
    }

    override fun removeOrderTypeListener() {
        // Paired with addOrderTypeListener so the presenter can change the checked tab without
        // running onCheckedChanged.
        binding.orderTypeGroup.setOnCheckedChangeListener(null)
    }

    override fun addOrderTypeListener() {
        binding.orderTypeGroup.setOnCheckedChangeListener(this)
    }

    override fun hideKeyboard() {
        // Uses the root view's window token; with no view, nothing is hidden.
        val v = view
        val context = requireContext()
        if (v == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun setEmptyVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.cardNumberHintText, visible)
    }

    /**
     * The listener is detached so clearCheck does not run amountListener with the no-selection
     * id. The same listener is then restored.
     */
    override fun resetAmountType() {
        binding.inputAmountContainer.radioGroupPrice.apply {
            setOnCheckedChangeListener(null)
            clearCheck()
            setOnCheckedChangeListener(amountListener)
        }
    }

    override fun setBackVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.inabilityInfoText, visible)
    }

    override fun setFullscreenProgress(visible: Boolean) {
        // Only the enabled state of readCardButton changes here.
        binding.readCardButton.isEnabled = visible
    }

    override fun showInfoMessage(message: String) {
        binding.totalValueText.text = message
    }

    override fun showReadCardDialog(dialog: ReadCardDialog) {
        // Shown under childFragmentManager, so the dialog is managed by this fragment.
        dialog.show(childFragmentManager, "ReadCardDialog")
    }

    /**
     * The order items are changed in place, so every row is bound again.
     */
    override fun refreshList() {
        // The safe call does nothing until showPaymentResult has set an adapter.
        binding.orderCardsList.adapter?.notifyDataSetChanged()
    }
}
