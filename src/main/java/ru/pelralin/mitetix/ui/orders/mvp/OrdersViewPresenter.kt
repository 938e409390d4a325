/*
 * Drives the screen for topping up existing cards and ordering new ones, keeping two working
 * lists: `cards` (numbers to top up) and `orderItems` (rows of a new-card order). Nearly every
 * change ends in updateView, which pushes all state derived from those lists, `orderType` and
 * `fieldMode` to the view and rebuilds the order list. While a view is attached, each NFC tag
 * event opens the read-card dialog, and a number read from a card passes through the mask into
 * addCard. Dependencies are pulled from the app component in init, so updateView, attachView and
 * both lazy helpers need that step to have succeeded. The adapters report back through
 * OrdersResultHandler with numeric codes.
 */
package ru.pelralin.mitetix.ui.orders.mvp

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import adapters.CardNumberAdapter
import adapters.DividerItem
import adapters.OrderCardItem
import adapters.OrderCardsAdapter
import adapters.OrderCardsAddCard
import adapters.OrderCardsDeleteOrAddCard
import app.converters.ApiService
import app.callbacks.Callback
import app.card.CardNumber
import app.nfc.checktag.CheckTagHandler
import app.nfc2.NfcTagState
import contract.MainContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mask.MaskedText
import app.mask.slots.MaskChar
import app.mask.slots.MaskCharFactory
import app.mifare.read.MifareCardReader
import moxy.InjectViewState
import moxy.presenterScope
import mifare.NfcHelper
import app.orders.ui.OrdersTab
import app.orders.ui.SearchMode
import app.orders.ui.TopUpCardsOrder
import app.presenter.callbacks2.CardTagReadAction
import app.presenter.callbacks2.OrdersResultHandler
import app.presenter.callbacks2.PresenterResultListener
import app.presenter.callbacks2.PresenterSuspendLambda
import app.motion.TransitionState
import app.messaging2.MultiRoleHandler
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTypes
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixSuspendSalesAppFeature
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog
import storage.AppPreferences
import app.core.ErrorHandler
import app.core.FormatUtils
import app.core.ViewUtils
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData
import java.util.UUID
import java.util.regex.Pattern

/**
 * Card ordering and card top-up screen. When MitetixApp.instance is null at construction, the
 * lateinit fields stay unset and any later access throws UninitializedPropertyAccessException.
 */
@InjectViewState
class OrdersViewPresenter(val router: MultiRoleHandler) : BasePresenter<OrdersView>(), MainContract {

    /**
     * Selects which pricing rule applies: TOP_UP_CARDS multiplies the card count by one tariff
     * amount, while ORDER_CARD sums over orderItems.
     */
    var orderType = OrdersTab.TOP_UP_CARDS
    /**
     * Holds the loop that listens for tag events; it is started in attachView and cancelled in
     * detachView.
     */
    private var loadJob: Job? = null
    /**
     * Cancelled in detachView together with loadJob.
     */
    var pendingJob: Job? = null
    /**
     * Built on first use from `context`, so it must not be read before init has set that field.
     */
    private val lazyNfcHelper = lazy { NfcHelper(context) }
    /**
     * FILL versus SEARCH decides which buttons and lists updateView shows or enables.
     */
    var fieldMode: SearchMode = SearchMode.FILL

    // Card number mask: '_' is an input position, any other character is fixed
    private val cardNumberMask = MaskedText(
        Array<MaskChar>(12) { index ->
            val maskChar = "____ ___ ___"[index]
            // Indices 0–3, 5–7 and 9–11 are slots and indices 4 and 8 are fixed spaces, so the
            // mask holds 10 digits.
            if (maskChar == '_') MaskCharFactory.slot() else MaskCharFactory.fixed(maskChar)
        },
        false
    )
    // The minus button (StoreLinkClickListener action 0) reports through onCardSelected and the
    // plus button through onCardTextClick, so they take the decrease (10) and increase (11) cases.
    private val ordersAdapter = OrderCardsAdapter(
        OrdersResultHandler(this, 5),
        OrdersResultHandler(this, 6),
        OrdersResultHandler(this, 7),
        OrdersResultHandler(this, 8),
        OrdersResultHandler(this, 9),
        OrdersResultHandler(this, 11),
        OrdersResultHandler(this, 10),
        OrdersResultHandler(this, 0),
        OrdersResultHandler(this, 1)
    )
    /**
     * Shows the subset of `cards` chosen by filterCards.
     */
    private val searchAdapter = CardNumberAdapter(OrdersResultHandler(this, 4))
    /**
     * Rows of a new-card order; onFirstViewAttach makes sure there is at least one.
     */
    val orderItems = ArrayList<OrderCardItem>()
    val pendingItems = ArrayList<CardTypeData>()
    val tariffHolder = TopUpCardsOrder()
    /**
     * Read once from tariffHolder at construction; addCard and the totals use this reference.
     */
    val cards: ArrayList<CardNumber> = tariffHolder.cards
    /**
     * Matched against card numbers with their spaces removed.
     */
    var searchQuery = ""
    /**
     * Built on first access from the lateinit fields, so touching it without a completed init
     * throws.
     */
    val lazyCardReader = lazy { MifareCardReader(presenterScope, context, appSettings, apiService, networkUtils, tagChecker) }

    /**
     * Only one dialog is tracked at a time; showReadCardDialog replaces it and
     * dismissReadCardDialog clears it.
     */
    var readCardDialog: ReadCardDialog? = null
    lateinit var apiService: ApiService
    lateinit var appSettings: AppPreferences
    lateinit var context: Context
    lateinit var networkUtils: ErrorHandler
    lateinit var tagChecker: CheckTagHandler

    init {
        val app = MitetixApp.instance
        if (app != null) {
            val appComponent = app.appComponent
            apiService = appComponent.tariffRepositoryProvider.get()
            appSettings = appComponent.appSettingsProvider.get()
            context = appComponent.contextProvider.get()
            networkUtils = appComponent.cardInteractorProvider.get()
            tagChecker = appComponent.provideWalletRules()
        }
    }

    /**
     * Pushes every derived state to the view and rebuilds the order list, reading `context` and
     * the NFC helper along the way.
     */
    fun updateView() {
        val title = context.getString(R.string.title_list_of_cards)
        // For example, a title "Cards" with 3 cards gives "Cards (3)"; the span starts at
        // title.length + 1, so only "(3)" is coloured.
        val text = "$title (${cards.size})"
        if (cards.isNotEmpty()) {
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_text)),
                title.length + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewState.showAgreementText(spannable)
        } else {
            viewState.showAgreementText(SpannableString(context.getString(R.string.title_list_of_cards_empty)))
        }

        updateFillButtons()
        updateFieldButtons()
        // attachView sets this again afterwards, also taking the suspend-sales flag into account.
        viewState.setCheckoutEnabled(cards.isNotEmpty())
        updateSubmitButton()
        viewState.setEmptyVisible(
            cards.isEmpty() && orderType == OrdersTab.TOP_UP_CARDS && fieldMode == SearchMode.FILL
        )
        viewState.setNotificationVisible(orderType == OrdersTab.TOP_UP_CARDS)
        updateSearchView()

        val listItems = ArrayList<Any>()
        for ((index, item) in orderItems.withIndex()) {
            // Each row is rebuilt from the stored item's fields instead of passing the stored
            // object itself.
            listItems.add(OrderCardItem(item.number, item.cardType, item.quariVex, item.price, item.selectedPriceId, item.amount))
            // A single complete row (card type, tariff and a positive amount) gets an add-card
            // footer. With two or more rows, each row gets a delete-or-add entry and a divider,
            // except the last, which has no divider. A single incomplete row gets no extra entry.
            if (item.cardType != null && item.quariVex != null && item.amount > 0 && orderItems.size == 1 && index == orderItems.lastIndex) {
                listItems.add(OrderCardsAddCard(item.number))
            } else if (orderItems.size > 1) {
                listItems.add(OrderCardsDeleteOrAddCard(item.number))
                if (orderItems.lastIndex != index) {
                    listItems.add(DividerItem)
                }
            }
        }
        ordersAdapter.submitList(listItems)
        updatePriceText()
        // On the ORDER_CARD tab the search state is left as it was.
        if (orderType == OrdersTab.TOP_UP_CARDS) {
            viewState.setSearchEnabled(cards.isNotEmpty())
        }
        updateTariffViews()
        // Fullscreen progress is shown only when the device has NFC and it is switched on.
        viewState.setFullscreenProgress(lazyNfcHelper.value.isAvailable() && lazyNfcHelper.value.isEnabled())
    }

    override fun attachView(view: OrdersView) {
        super.attachView(view)
        // Kept so detachView can cancel it. Each scanned tag is read through the read-card dialog.
        loadJob = presenterScope.launch {
            // The loop runs until the job is cancelled or the event source ends.
            for (tag in NfcTagState.tagEvent) {
                showReadCardDialog(CardTagReadAction(this@OrdersViewPresenter, tag, 0))
            }
        }
        viewState.removeOrderTypeListener()
        viewState.showMessageDialog(orderType)
        viewState.addOrderTypeListener()

        viewState.showQuariVex(tariffHolder.quariVex)
        dismissReadCardDialog()
        readCardDialog = null
        viewState.showPaymentResult(ordersAdapter)
        viewState.showOrderDetails(searchAdapter)

        // Stores this presenter's listener under key 200 in the router's primary handlers.
        router.primary[200] = PresenterResultListener(this, 0)
        when (orderType) {
            OrdersTab.TOP_UP_CARDS -> {
                viewState.setTypeSelectorEnabled(false)
                viewState.setOrderListVisible(true)
            }

            OrdersTab.ORDER_CARD -> {
                viewState.setTypeSelectorEnabled(true)
                viewState.setOrderListVisible(false)
            }
        }
        updateView()
        // A wallet tariff without an amount starts from its minimal price
        val tariff = tariffHolder.quariVex
        if (orderType == OrdersTab.TOP_UP_CARDS && tariff != null && tariff.isWalletTariff() && tariff.amount == 0) {
            // For example, a priceMin of "1 000" becomes "1000" and then 1000.
            val amount = parseAmount(tariff.priceMin)
            tariffHolder.quariVex = tariff.copy(amount = amount)
            viewState.showTitle(ViewUtils.numberToString(amount))
            updatePriceText()
        }

        // When sales are suspended, the back button is shown and editing, pricing and delivery
        // controls are hidden or disabled. Checkout additionally needs at least one card.
        val isAppSuspended = PelraLinMitetixSuspendSalesAppFeature().execute()
        viewState.setBackVisible(isAppSuspended)
        viewState.setOrderTypeVisible(!isAppSuspended)
        viewState.setRefreshing(!isAppSuspended)
        viewState.setPriceEditable(!isAppSuspended)
        viewState.setTariffsEnabled(!isAppSuspended)
        viewState.setCheckoutEnabled(!isAppSuspended && cards.isNotEmpty())
        viewState.setPriceVisible(!isAppSuspended)
        viewState.enableDeleteAllCardsButton(!isAppSuspended)
        viewState.setCardVisible(!isAppSuspended)
        viewState.setDeliveryVisible(!isAppSuspended)
        viewState.setHintVisible(!isAppSuspended)
    }

    override fun detachView(view: OrdersView?) {
        // Jobs are cancelled and the reader reset before the view is detached. Reading
        // lazyCardReader.value creates the reader if it does not exist yet.
        loadJob?.cancel()
        pendingJob?.cancel()
        lazyCardReader.value.reset()
        super.detachView(view)
    }

    companion object {
        /**
         * Removes all whitespace, parses the rest as a float and truncates it. For example, "1
         * 250.9" gives 1250, while blank or unparsable text such as "1,5" gives 0.
         */
        fun parseAmount(value: String): Int {
            if (value.isNotBlank()) {
                val sanitized = Pattern.compile("\\s").matcher(value).replaceAll("")
                return sanitized.toFloatOrNull()?.toInt() ?: 0
            }
            return 0
        }

        /**
         * Maps the preset amount buttons to their sums; any other id gives 0.
         */
        fun amountForButton(viewId: Int): Int = when(viewId) {
            R.id.rb250 -> 250
            R.id.rb500 -> 500
            R.id.rb1000 -> 1000
            R.id.rb1500 -> 1500
            else -> 0
        }
    }

    /**
     * Submit can only be enabled in SEARCH mode and the filter is visible only in FILL mode, and
     * either one only on the top-up tab.
     */
    fun updateFillButtons() {
        when (fieldMode) {
            SearchMode.FILL -> {
                viewState.setSubmitEnabled(false)
                viewState.setFilterVisible(orderType == OrdersTab.TOP_UP_CARDS)
            }

            SearchMode.SEARCH -> {
                viewState.setFilterVisible(false)
                viewState.setSubmitEnabled(orderType == OrdersTab.TOP_UP_CARDS)
            }
        }
    }

    override fun logMessage(message: String?, action: Callback?) {
        // The action argument is not passed on; only the text is posted.
        EventBus.getDefault().post(EventMessage(message, null))
    }

    /**
     * The message text is dropped; the event carries the current logged-in state and the action.
     */
    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(
            ShowNoInternetConnectionEvent(PelraLinMitetixUserLogged().execute(), action)
        )
    }

    override fun onDestroy() {
        // Reading `value` here creates the reader first if it was never used.
        lazyCardReader.value.release()
        dismissReadCardDialog()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Sends each card already in the list to the view on the first attach.
        for (card in cards) {
            viewState.showOrderItems(card)
        }
        if (orderItems.isEmpty()) {
            orderItems.clear()
            // The placeholder row has a random UUID as its number, no card type or tariff, price
            // 0, selectedPriceId -1 and amount 0.
            orderItems.add(OrderCardItem(UUID.randomUUID().toString(), null, null, 0, -1, 0))
        }

        viewState.showLoading(true)
        // The loading indicator stays on until the card-type result arrives through handler code
        // 2.
        PelraLinMitetixGetCardTypes(presenterScope).execute(OrdersResultHandler(this, 2))

        viewState.showPaymentDialog(orderType)
    }

    fun addCard(number: CardNumber) {
        // Duplicates are detected by exact string equality, so "1234 567 890" and "1234567890"
        // count as different cards.
        if (cards.firstOrNull { it.number == number.number } != null) {
            return
        }
        cards.add(number)
        viewState.showOrderItems(number)
        updateView()
    }

    /**
     * A card number read from a scanned card is added like a typed one, in the masked
     * "____ ___ ___" form the list holds.
     */
    fun onCardNumberRead(cardNumber: String) {
        dismissReadCardDialog()
        cardNumberMask.clear()
        cardNumberMask.insertText(0, cardNumber)
        // Each added card gets a fresh view id from ViewCompat.
        addCard(CardNumber(ViewCompat.generateViewId(), cardNumberMask.toString()))
    }

    fun dismissReadCardDialog() {
        readCardDialog?.dismiss()
        readCardDialog = null
        lazyCardReader.value.reset()
    }

    fun showReadCardDialog(callback: Callback) {
        when {
            // If a dialog is already visible and not being removed, the callback runs at once.
            // Otherwise a new dialog is shown and the callback waits until its view is created.
            readCardDialog?.dialog?.isShowing == true && readCardDialog?.isRemoving == false -> callback.invoke()
            else -> {
                val dialog = ReadCardDialog()
                readCardDialog = dialog
                dialog.onViewCreatedCallback = { callback() }
                viewState.showReadCardDialog(dialog)
            }
        }
    }

    fun filterCards() {
        val ordersToShow = ArrayList<CardNumber>()
        for (card in cards) {
            // Spaces are removed only from the stored number. For example, the query "4567"
            // matches "1234 567 890", and an empty query matches every card.
            if (card.number.replace(" ", "").contains(searchQuery)) {
                ordersToShow.add(card)
            }
        }
        searchAdapter.submitList(ordersToShow)
    }

    fun setOrderItems(items: List<OrderCardItem>) {
        orderItems.clear()
        orderItems.addAll(items)
        updateView()
    }

    fun updatePriceText() {
        // Top-up example: 3 cards with a wallet amount of 500 give 1500; a non-wallet tariff uses
        // priceMax truncated instead. Order example: a card price of "100" plus a wallet price of
        // 250, times an amount of 2, adds 700 for that row.
        val totalAmount = when (orderType) {
            OrdersTab.TOP_UP_CARDS -> {
                val tariff = tariffHolder.quariVex
                val amountValue = if (tariff != null && tariff.isWalletTariff()) {
                    tariffHolder.quariVex?.amount ?: 0
                } else (tariffHolder.quariVex?.priceMax?.toFloatOrNull() ?: 0.0).toInt()
                cards.size * amountValue
            }
            OrdersTab.ORDER_CARD -> {
                orderItems.fold(0) { acc, item ->
                    val price = (item.cardType?.price?.toFloatOrNull() ?: 0.0).toInt()
                    val tariff = item.quariVex
                    val amountValue = if (tariff != null && tariff.isWalletTariff()) {
                        item.price
                    } else {
                        (item.quariVex?.priceMax?.toFloatOrNull() ?: 0.0).toInt()
                    }
                    acc + ((price + amountValue) * item.amount).toFloat().toInt()
                }
            }
        }
        viewState.showInfoMessage(context.getString(R.string.price_mask, FormatUtils.formatPrice(totalAmount)))
    }

    fun updateSubmitButton() {
        val shouldShowList = cards.isNotEmpty() && orderType == OrdersTab.TOP_UP_CARDS && fieldMode == SearchMode.FILL
        viewState.setListVisible(shouldShowList)
    }

    fun updateAmountText() {
        val tariff = tariffHolder.quariVex
        // An amount of 0 clears the title instead of showing "0"; with no tariff, "0" is shown.
        if (tariff != null && tariff.amount == 0) {
            viewState.showTitle("")
            return
        }
        viewState.showTitle((tariffHolder.quariVex?.amount ?: 0).toString())
    }

    fun updateTariffViews() {
        val tariff = tariffHolder.quariVex
        val hasWalletTariff = tariff != null && tariff.isWalletTariff()
        // Continue is enabled only on the top-up tab, in FILL mode, with a wallet tariff selected.
        val continueEnabled = when {
            orderType != OrdersTab.TOP_UP_CARDS -> false
            fieldMode == SearchMode.SEARCH -> false
            !hasWalletTariff -> false
            else -> true
        }
        viewState.setContinueEnabled(continueEnabled)
        // For non-wallet tariffs, previously shown tariff info is not hidden here.
        if (hasWalletTariff) {
            viewState.showTariffInfo(tariffHolder.quariVex)
        }
    }

    fun updateSearchView() {
        viewState.setConfirmVisible(orderType == OrdersTab.TOP_UP_CARDS && fieldMode == SearchMode.SEARCH)
    }

    fun handleCardRead(readResult: TransitionState) {
        // The read result is handled on the main dispatcher by PresenterSuspendLambda with code 1.
        presenterScope.launch(Dispatchers.Main, block = PresenterSuspendLambda(this, readResult, 1))
    }

    /**
     * Mirrors updateFillButtons: payment can be enabled only in SEARCH mode and card reading only
     * in FILL mode, each only on the top-up tab.
     */
    fun updateFieldButtons() {
        when (fieldMode) {
            SearchMode.FILL -> {
                viewState.setPaymentEnabled(false)
                viewState.setCardReadEnabled(orderType == OrdersTab.TOP_UP_CARDS)
            }

            SearchMode.SEARCH -> {
                viewState.setCardReadEnabled(false)
                viewState.setPaymentEnabled(orderType == OrdersTab.TOP_UP_CARDS)
            }
        }
    }
}
