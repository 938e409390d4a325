/*
 * Presenter for a screen that orders a tariff for a card: it holds the card number, e-mail,
 * selected tariff and amount, checks them, and submits an OWN_CARD order through
 * PelraLinMitetixCreateOrder. Each attach starts collecting NFC tag events, resets reading,
 * derives the price range from the tariff, requests tariffs and sets field states from the
 * sales-suspension feature. Card reading begins in showReadCardDialog, which sets state to
 * READ_CARD so collected tags are handled. scheduleCardNumberUpdate then plays title transitions
 * and applies the number. reset goes back to FILL_FIELDS. Dependencies are field-injected in init;
 * if the app component is missing, the lateinit fields stay unset and the first access throws.
 */
package ru.pelralin.mitetix.ui.payment.mvp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.converters.ApiService
import contract.MainContract
import app.callbacks.Callback
import app.core.ErrorHandler
import app.core.FormatUtils
import app.messaging2.MultiRoleHandler
import app.mapactions.PresenterAction
import app.mifare.read.MifareCardReader
import app.nfc.checktag.CheckTagHandler
import app.observers.ObserverCallback
import app.motion.TransitionState
import app.payment2.PaymentFragmentArgs
import app.payment3.ReadMode
import app.payment3.TariffsCallback
import app.presenter.callbacks2.PresenterSuspendLambda
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import moxy.presenterScope
import app.nfc2.NfcTagState
import kotlinx.coroutines.flow.receiveAsFlow
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderPaymentInfoParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixCreateOrder
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixSuspendSalesAppFeature
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog
import storage.AppPreferences
import java.util.regex.Pattern

@InjectViewState
class PaymentViewPresenter(
    val router: MultiRoleHandler,
    bundle: Bundle?,
) : BasePresenter<PaymentView>(), MainContract {

    companion object {
        /**
         * Matches any whitespace character, so a grouped price such as "3 000" collapses to "3000"
         * before parsing.
         */
        private val PRICE_SEPARATOR_PATTERN = Pattern.compile("\\s")

        /**
         * Null, blank or non-numeric input gives 0, and fractions are truncated: "1 250.75"
         * becomes "1250.75", then 1250.75f, then 1250.
         */
        fun parsePrice(rawPrice: String?): Int {
            val normalizedPrice = PRICE_SEPARATOR_PATTERN
                .matcher(rawPrice.orEmpty())
                .replaceAll("")
            return normalizedPrice.toFloatOrNull()?.toInt() ?: 0
        }
    }

    @Inject
    lateinit var settingsManager: AppPreferences

    @Inject
    lateinit var networkUtils: ErrorHandler

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var checkTag: CheckTagHandler

    /**
     * Holds the tag-collecting coroutine started in attachView so that detachView can cancel it.
     * Each attach overwrites it.
     */
    private var attachJob: Job? = null

    var sendCheckToEmail = false
        // The e-mail field shows while a receipt by e-mail is asked for.
        set(value) {
            field = value
            viewState.setPayButtonEnabled(value)
        }
    /**
     * Whole-unit amount, set by updatePriceRange. For wallet tariffs, createOrder requires it to
     * lie in minPrice..maxPrice, both ends included.
     */
    var amount = 0
    var minPrice = 0
    var maxPrice = 0
    var readCardDialog: ReadCardDialog? = null
    val tariffs = ArrayList<QuariVexData>()
    /**
     * Renames the property setter on the JVM so it does not clash with the setCardNumber(String)
     * function below.
     */
    @set:JvmName("setCardNumberValue")
    var cardNumber = ""
    var email = ""
    var cardNumberJob: Job? = null
    /**
     * Tag events are acted on only in READ_CARD, which lasts from showReadCardDialog until the
     * next reset.
     */
    var state = ReadMode.FILL_FIELDS

    /**
     * Created on first value access, after init has injected its arguments. detachView, onDestroy
     * and reset all touch it, so the reader exists even if no card is scanned.
     */
    val lazyCardReader = lazy {
        MifareCardReader(presenterScope, context, settingsManager, apiService, networkUtils, checkTag)
    }

    init {
        // Dependencies come from the application component when the app is available
        MitetixApp.instance?.appComponent?.inject(this)
    }

    /**
     * Taken from the "data" bundle entry. A null bundle, a missing key or another type falls back
     * to default PaymentFragmentArgs.
     */
    private val initialData: PaymentFragmentArgs =
        bundle?.getSerializable("data") as? PaymentFragmentArgs ?: PaymentFragmentArgs()

    var tariff: QuariVexData? = initialData.selectedTariff

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A prepared order in the arguments skips field setup and is submitted at once.
        if (initialData.order != null) {
            createOrder()
            return
        }

        // The argument's card number wins over the saved one. Because setCardNumber ignores a
        // value equal to the current one, an empty number leaves the hint untouched.
        setCardNumber(initialData.cardNumber ?: settingsManager.getUserInfo().cardnumber.orEmpty())
        viewState.showTitle(settingsManager.getUserInfo().email.orEmpty())
        val isSendCheckSelected = settingsManager.getSendCheckToEmailSelected()
        viewState.setPriceSelectionEnabled(isSendCheckSelected)
        viewState.showTitle(settingsManager.getEmailToSendCheck().orEmpty())
    }

    fun createOrder() {
        val cardNumber = this.cardNumber
        val email = this.email
        val tariffId = tariff?.id
        val userInfo = settingsManager.getUserInfo()
        // User info is stored before any check, so a rejected attempt still keeps the typed card
        // and e-mail. With a prepared order, the stored card and e-mail are kept. A null tariff id
        // keeps the stored last tariff id.
        settingsManager.saveUserInfo(
            userInfo.copy(
                "",
                "",
                tariffId ?: settingsManager.getUserInfo().lastrecordedtariffid,
                if (initialData.order != null) userInfo.cardnumber else cardNumber,
                if (initialData.order != null) userInfo.email else email,
            )
        )

        val orderBuilder = if (initialData.order != null) {
            initialData.order
        } else {
            // Checks run in order and stop at the first failure with one message: blank card, a
            // length other than 10, no tariff, a wallet amount out of range, and then e-mail
            // checks only when a receipt is wanted.
            if (cardNumber.isBlank()) {
                router.showMessage(context.getString(R.string.error_card_number_empty))
                return
            }
            if (cardNumber.length != 10) {
                router.showMessage(context.getString(R.string.error_card_number_invalid_length, "10"))
                return
            }
            if (tariff == null) {
                router.showMessage(context.getString(R.string.error_select_tariff_type))
                return
            }
            // Example with min 100 and max 3000: amount 50 fails, while 100 and 3000 pass.
            // Non-wallet tariffs skip this check.
            if (tariff!!.isWalletTariff() && amount !in minPrice..maxPrice) {
                router.showMessage(context.getString(R.string.error_price_incorrect, minPrice.toString(), maxPrice.toString()))
                return
            }
            if (sendCheckToEmail) {
                if (TextUtils.isEmpty(email)) {
                    router.showMessage(context.getString(R.string.error_email_empty))
                    return
                }
                if (!FormatUtils.EMAIL_PATTERN.matcher(email).matches()) {
                    router.showMessage(context.getString(R.string.email_helper))
                    return
                }
            }
            // Preferences are written only after every check passes. The receipt e-mail is saved
            // only when sending is on.
            settingsManager.saveSendCheckToEmailSelected(sendCheckToEmail)
            if (sendCheckToEmail) {
                settingsManager.saveEmailToSendCheck(email)
            }
            // The branch yields an unbuilt builder, so both branches share the single build and
            // submit step below.
            CreateOrderParams.Builder()
                .orderForOrganization(false)
                .paymentInfo(
                    listOf(
                        OrderPaymentInfoParams.Builder()
                            .type(OrderType.OWN_CARD)
                            .cardNumber(cardNumber)
                            .tariff(tariff)
                            .amount(amount)
                            .build(),
                    ),
                )
                .email(email)
        }

        // Progress stays visible until the callback hides it; a created order opens the bank's
        // payment page.
        viewState.showLoading(true)
        // The builder is also handed to the callback along with this presenter.
        PelraLinMitetixCreateOrder(presenterScope).execute(
            orderBuilder!!.build(),
            ObserverCallback(7, this, orderBuilder),
        )
    }

    /**
     * The message is not used. The event carries the logged-in state and the retry action.
     */
    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(PelraLinMitetixUserLogged().execute(), action))
    }

    /**
     * Equal values return early, so the view hint is updated only on a real change.
     */
    fun setCardNumber(value: String) {
        if (value == cardNumber) {
            return
        }
        cardNumber = value
        viewState.setHintText(value)
    }

    /**
     * Forwards the message and its action to the default EventBus.
     */
    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, action))
    }

    override fun attachView(view: PaymentView?) {
        super.attachView(view)
        // Collects card tags while attached; a tag read while the read-card dialog is open is
        // looked up for its card number. This job is cancelled in detachView.
        attachJob = presenterScope.launch {
            NfcTagState.tagEvent.receiveAsFlow().collect { tag ->
                if (state == ReadMode.READ_CARD) {
                    PresenterAction(12, this@PaymentViewPresenter, tag).invoke()
                }
            }
        }

        // Each attach starts in FILL_FIELDS and normalizes amount before showAmount and
        // showTariffInfo, so those show the corrected values.
        reset()
        updatePriceRange()
        loadTariffs()
        showAmount()
        showTariffInfo()

        viewState.setPayButtonEnabled(sendCheckToEmail)
        viewState.setCardFieldsEnabled(true)

        // Queried once per attach. onNfcStatusChanged queries it again when NFC changes.
        val isFrozen = PelraLinMitetixSuspendSalesAppFeature().execute()
        val isVisible = !isFrozen

        viewState.setFormVisible(isFrozen)
        viewState.setSubmitEnabled(isVisible)
        viewState.setBackEnabled(isVisible)
        viewState.setPriceListVisible(isVisible)
        viewState.setCardNumberMasked(isVisible)
        viewState.setScanButtonEnabled(isVisible)
        viewState.setProgressVisible(isVisible)
        viewState.setCardInputVisible(isVisible)
        viewState.setTariffLoading(isVisible)
    }

    override fun detachView(view: PaymentView?) {
        // Cancelling both jobs stops tag handling and any pending delayed number update once the
        // view is gone.
        attachJob?.cancel()
        cardNumberJob?.cancel()

        presenterScope.launch(Dispatchers.Main) {
            viewState.showLoading(false)
        }

        // Leaves the reader idle while no view is attached. The instance is kept for the next
        // attach.
        lazyCardReader.value.reset()
        super.detachView(view)
    }

    override fun onDestroy() {
        lazyCardReader.value.release()
        reset()
        super.onDestroy()
    }

    fun loadTariffs() {
        // The loading indicator appears only on the first load, while no tariffs are held yet.
        if (tariffs.isEmpty()) {
            viewState.showLoading(true)
        }
        PelraLinMitetixGetCardTariffs(presenterScope).execute(
            GetCardTariffsParams(),
            TariffsCallback(this, 0),
        )
    }

    fun showTariffInfo() {
        tariff?.let { safeTariff ->
            viewState.showTariffData(safeTariff)
            updatePriceField()
        }
    }

    fun updatePriceField() {
        // Wallet tariffs clear the status text. Other tariffs show their fixed amount, so 500 goes
        // to FormatUtils.formatPrice as 500.0f.
        viewState.setCardScanVisible(tariff?.isWalletTariff() == true)
        if (tariff?.isWalletTariff() == true) {
            viewState.setStatusMessage("", false)
        } else {
            viewState.setStatusMessage(FormatUtils.formatPrice(amount.toFloat()), true)
        }
    }

    fun showAmount() {
        // Zero shows an empty field instead of "0".
        viewState.showMessage(if (amount != 0) "$amount" else "")
    }

    fun updateReadCardState(transitionState: TransitionState) {
        // The transition is applied on the main dispatcher, whatever thread calls this.
        presenterScope.launch(Dispatchers.Main, block = PresenterSuspendLambda(this, transitionState, 5))
    }

    /**
     * Example with a wallet tariff of priceMin "100" and priceMax "3 000": amount 0 becomes 100,
     * 500 stays 500, 3000 stays 3000, and 3500 becomes 100 because it is above the max. A non-wallet tariff
     * sets amount to its max price. With no tariff, amount becomes 0.
     */
    fun updatePriceRange() {
        val defaultMinPrice = parsePrice(tariff?.priceMin)
        val selectedTariffMaxPrice = parsePrice(tariff?.priceMax)
        val normalizedAmount = if (tariff?.isWalletTariff() == true) {
            when {
                amount == 0 -> defaultMinPrice
                // Only the max is checked here. With min 100, an amount of 50 is kept and later
                // rejected by createOrder.
                amount <= selectedTariffMaxPrice -> amount
                else -> defaultMinPrice
            }
        } else {
            selectedTariffMaxPrice
        }
        amount = normalizedAmount
        minPrice = defaultMinPrice
        maxPrice = selectedTariffMaxPrice
    }

    /**
     * The title animation runs for 350 ms and then 850 ms before the number is applied. Detach
     * cancels this through cardNumberJob.
     */
    suspend fun scheduleCardNumberUpdate(cardNumber: String) {
        updateReadCardState(TransitionState.STATE_2)
        delay(350)
        updateReadCardState(TransitionState.END)
        delay(850)
        // State stays READ_CARD until this reset, so tags that arrive during both delays are still
        // handled. reset also closes the dialog before the number is shown.
        reset()
        setCardNumber(cardNumber)
    }

    fun reset() {
        state = ReadMode.FILL_FIELDS
        readCardDialog?.dismiss()
        lazyCardReader.value.reset()
    }

    /**
     * A card can be scanned only while NFC is on and sales are not suspended.
     */
    fun onNfcStatusChanged(enabled: Boolean) {
        viewState.setSubmitEnabled(enabled && !PelraLinMitetixSuspendSalesAppFeature().execute())
    }

    fun showReadCardDialog(callback: () -> Unit) {
        val dialog = readCardDialog
        // An open dialog that is not being removed is reused: the callback runs at once and state
        // is left as it is.
        if (dialog?.dialog?.isShowing == true && dialog.isRemoving.not()) {
            callback.invoke()
            return
        }
        val newDialog = ReadCardDialog()
        readCardDialog = newDialog
        // A new dialog defers the callback until its view has been created.
        newDialog.onViewCreatedCallback = { callback() }
        viewState.showReadCardDialog(newDialog)
        // State switches before the dialog's view exists, so tags collected in attachView are
        // handled from this moment.
        state = ReadMode.READ_CARD
    }

    fun showReadCardError() {
        // Reading stops and the dialog closes first. The message text is resolved on the calling
        // thread, while loading is hidden and the message is shown on the main dispatcher.
        reset()
        presenterScope.launch(Dispatchers.Main) {
            viewState.showLoading(false)
        }
        val message = context.getString(R.string.error_reading_card_short)
        presenterScope.launch(Dispatchers.Main) {
            router.showMessage(message)
        }
    }
}
