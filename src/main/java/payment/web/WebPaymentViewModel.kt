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
import di.AppComponentImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.result.PaymentArgs
import payment.result.PaymentResultStatus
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
         * Reads CreateOrderArgs stored under "data". Throws when there is no bundle, no value, or
         * a value of another type.
         */
        fun WebPaymentViewModel.loadData(): CreateOrderArgs {
            val bundle = arguments
            if (bundle != null) {
                // The class-checked getSerializable overload exists only from API 33. Older
                // versions use the untyped call with a safe cast, so a wrong type becomes null.
                val data: CreateOrderArgs? = if (Build.VERSION.SDK_INT >= 33) {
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
     * Lazy, so a missing argument throws on first use of args, not when the view model is built.
     */
    val args by lazy { loadData() }
    /**
     * Starts in NONE, and loadOrder and checkPayment do nothing while the status stays NONE.
     */
    var state: WebPaymentScreenState = WebPaymentScreenState(0, PaymentStatus.NONE, "", false, null)
    var errorHandler: ErrorHandler? = null
    val events: SingleLiveEvent<OrderFlowType> = SingleLiveEvent()
    val loading = MutableLiveData<Boolean>()

    fun loadOrder() {
        if (state.status == PaymentStatus.NONE) {
            return
        }
        setLoading(true)
        // Only the latest load may report back, so any earlier request is cancelled first.
        loadJob?.cancel()
        loadJob = PelraLinMitetixGetOrderByID(viewModelScope).execute(
            GetOrderByIdParams(args.order.id),
            OrderLoadCallback(this, 0)
        )
    }

    /**
     * With ATTEMPTS_COUNT 3, calls at attempts 0, 1 and 2 each schedule a load. The call at 3 ends
     * polling.
     */
    fun checkPayment(wait: Boolean) {
        if (state.status == PaymentStatus.NONE) {
            return
        }
        // After the last attempt the payment is treated as not paid
        if (state.attempts >= ATTEMPTS_COUNT) {
            // Resetting to NONE makes later loadOrder and checkPayment calls return early.
            // navigator must be set by now or this throws.
            state = state.copy(attempts = 0, status = PaymentStatus.NONE)
            setLoading(false)
            navigator!!.resetToFragment(
                ArgScreen(
                    bundleOf(
                        "data" to PaymentArgs(
                            PaymentResultStatus.TARIFF_NOT_PAID,
                            state.order,
                            args.builder
                        )
                    ),
                    4
                )
            )
            return
        }
        // Counted before the job runs, so a job cancelled in onStop still uses up an attempt.
        state = state.copy(attempts = state.attempts + 1)
        paymentJob?.cancel()
        paymentJob = viewModelScope.launch {
            // Waits one second before loading when wait is true.
            if (wait) delay(1000L)
            loadOrder()
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading.setValue(loading)
    }

    override fun registerEvents(s: String?, a: Callback?) {
        androidx.compose.ui.node.e_2.w(s, a, org.greenrobot.eventbus.e_2.b())
    }

    override fun verifyLogin(s: String?, a: Callback?) {
        androidx.compose.ui.node.e_2.y(PelraLinMitetixUserLogged().execute(), a, org.greenrobot.eventbus.e_2.b())
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setLoading(true)
        // Restored state keeps the attempt count and URL across recreation. Otherwise the URL
        // comes from the first invoice, or is empty when there are none.
        val savedScreenState = savedState.get<WebPaymentScreenState>(STATE_KEY)
        if (savedScreenState == null) {
            state = state.copy(paymentUrl = args.order.invoiceList.firstOrNull()?.paymentUrl ?: "")
        } else {
            state = savedScreenState
        }
        // Posted on every onCreate, including after a restore.
        events.value = OrderFlowType(state.paymentUrl)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Every start spends one attempt.
        checkPayment(wait = true)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Saved before cancelling so the current attempt count is what gets restored.
        savedState[STATE_KEY] = state
        loadJob?.cancel()
        paymentJob?.cancel()
    }

    init {
        MitetixApp.instance?.let {
            // errorHandler stays null when MitetixApp.instance is null.
            errorHandler = (it.appComponent as AppComponentImpl).errorHandlerProvider.get() as ErrorHandler
        }
    }
}
