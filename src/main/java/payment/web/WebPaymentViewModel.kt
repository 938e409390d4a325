/*
 * Backs a web payment screen by reading the order arguments, restoring or building a
 * WebPaymentState and sending the payment URL to the view through events. While paymentStatus is
 * not NONE, each onStart calls checkPayment, which counts attempts in state and launches
 * checkPaymentStatus. After three attempts it resets the status and opens the not-paid order
 * screen. onStop saves the state, which onCreate reads back, and cancels both jobs.
 */
package payment.web

import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callbacks.Callback
import app.core.ErrorHandler
import app.observers.ArgScreen
import app.observers.BaseViewModel
import app.observers.SingleLiveEvent
import app.payment.OrderInfo
import di.AppComponentImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixGetOrderByID

class WebPaymentViewModel(
    val savedState: SavedStateHandle,
) : BaseViewModel(savedState) {
    companion object {
        private const val ATTEMPTS_COUNT = 3
        private const val STATE_KEY = "web_payment_screen_state"

        /**
         * Reads the CreateOrderArgs stored under "data", using the typed getSerializable on API 33
         * and later and a cast on older versions; missing arguments or a missing or mistyped value
         * throw.
         */
        fun WebPaymentViewModel.loadData(): CreateOrderArgs {
            val bundle = arguments
            if (bundle != null) {
                val data: CreateOrderArgs? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("data", CreateOrderArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("data") as? CreateOrderArgs
                }
                if (data != null) {
                    return data
                }
            }
            throw Exception("${WebPaymentViewModel::class.java.simpleName} args not provided")
        }
    }
    var loadJob: Job? = null
    var paymentJob: Job? = null
    /**
     * Lazy, so the first access to args, not construction, throws when the arguments are absent.
     */
    val args by lazy { loadData() }
    var state: WebPaymentState = WebPaymentState(0, PaymentStatus.NONE, "", false, null)
    var networkUtils: ErrorHandler? = null
    val events = SingleLiveEvent()
    val loading = MutableLiveData<Boolean>()

    fun loadOrder() {
        // While the status is NONE nothing is loaded.
        if (state.paymentStatus == PaymentStatus.NONE) {
            return
        }
        setLoading(true)
        // Cancelling first keeps at most one order request running; orderData!! throws if the
        // arguments carry no order data.
        loadJob?.cancel()
        loadJob = PelraLinMitetixGetOrderByID(viewModelScope).execute(
            GetOrderByIdParams(args.orderData!!.id),
            OrderStatusHandler(this, 0)
        )
    }

    fun checkPayment(isFirstCall: Boolean) {
        if (state.paymentStatus == PaymentStatus.NONE) {
            return
        }
        // After the last attempt the payment is treated as not paid
        if (state.numberAttemptsPaidOrder >= ATTEMPTS_COUNT) {
            state = state.copy(numberAttemptsPaidOrder = 0, paymentStatus = PaymentStatus.NONE)
            setLoading(false)
            navigator!!.resetToFragment(
                ArgScreen(
                    bundleOf(
                        "data" to OrderInfo(
                            app.payment.PaymentStatus.TARIFF_NOT_PAID,
                            state.currentPaymentOrder,
                            args.orderParams
                        )
                    ),
                    4
                )
            )
            return
        }
        state = state.copy(numberAttemptsPaidOrder = state.numberAttemptsPaidOrder + 1)
        // The previous check is cancelled before the new launch, so only the latest one runs.
        paymentJob?.cancel()
        paymentJob = viewModelScope.launch {
            // Every call but the first waits before loading.
            checkPaymentStatus(isFirstCall, this@WebPaymentViewModel)
        }
    }

    fun setLoading(loading: Boolean) {
        // setValue has to be called on the main thread.
        this.loading.setValue(loading)
    }

    /**
     * A bank link that cannot be opened: the page stays, its loading ends and the error is shown.
     */
    fun onOpenIntentError(message: String) {
        setLoading(false)
        // With NONE set, later loadOrder and checkPayment calls return at once.
        state = state.copy(paymentStatus = PaymentStatus.NONE)
        logMessage(message, null)
    }

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, action))
    }

    override fun logException(message: String?, action: Callback?) {
        // The message itself is not posted; instead a no-internet event carries the result of
        // PelraLinMitetixUserLogged().execute() and the action.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(PelraLinMitetixUserLogged().execute(), action))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setLoading(true)
        // A saved state wins, so the URL and attempt count survive recreation; otherwise the URL
        // is the first invoice's paymentUrl, or empty when there is none.
        val savedScreenState = savedState.get<WebPaymentState>(STATE_KEY)
        if (savedScreenState == null) {
            state = state.copy(url = args.orderData?.invoiceList?.firstOrNull()?.paymentUrl ?: "")
        } else {
            state = savedScreenState
        }
        events.value = MessageEvent(state.url.orEmpty())
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // On a fresh screen the status is NONE, so this only acts once the status differs from
        // NONE.
        checkPayment(isFirstCall = false)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        savedState[STATE_KEY] = state
        loadJob?.cancel()
        paymentJob?.cancel()
    }

    init {
        MitetixApp.instance?.let {
            // networkUtils stays null when MitetixApp.instance is null.
            networkUtils = (it.appComponent as AppComponentImpl).errorHandlerProvider.get() as ErrorHandler
        }
    }
}
