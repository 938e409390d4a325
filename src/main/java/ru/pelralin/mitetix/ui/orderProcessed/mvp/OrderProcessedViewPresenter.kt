/*
 * Loads one created order whenever a view attaches and pushes the result to the view through
 * viewState. The order id comes from the Serializable stored under "data" in the constructor's
 * Bundle, which is read lazily once. getOrderById hides the payment block, shows the spinner, then
 * runs the order use case with an OrderProcessedCallback bound to this presenter. Dependencies are
 * taken from the app component in init, and MainContract's logging hooks forward messages and
 * failures to the event bus.
 */
package ru.pelralin.mitetix.ui.orderProcessed.mvp

import app.callbacks.Callback
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.presenter.callbacks.OrderProcessedCallback
import app.core.DateTimeHelper
import app.core.ErrorHandler
import contract.MainContract
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import moxy.InjectViewState
import moxy.presenterScope
import app.orderprocessed.OrderProcessedFragmentArgs
import orders.InvoiceItemAdapter
import orders.OrdersAdapter
import org.greenrobot.eventbus.EventBus
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixGetOrderByID

@InjectViewState
class OrderProcessedViewPresenter(
    @JvmField val router: MultiRoleHandler,
    @JvmField val arguments: Bundle?
) : BasePresenter<OrderProcessedView>(), MainContract {

    /**
     * This handler runs on the main looper. detachView clears anything still queued on it.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val itemsAdapter: InvoiceItemAdapter = InvoiceItemAdapter(InvoiceItemAdapter.diffCallback)
    @JvmField
    val productsAdapter = OrdersAdapter()

    /**
     * This stays null until something assigns it. While it is null, the fragment's download button
     * ignores taps.
     */
    @JvmField
    var downloadUrl: String? = null

    lateinit var networkUtils: ErrorHandler

    lateinit var context: Context

    lateinit var dateTimeHelper: DateTimeHelper

    /**
     * The arguments are read on first access only, so a missing or wrongly typed "data" entry
     * throws at the first getOrderById call, not at construction.
     */
    val orderArgs by lazy { readArgs() }

    /**
     * If MitetixApp.instance or appComponent is null, the lateinit fields stay unset. The first
     * read of any of them then throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.appComponent?.let {
            // The preferences are fetched from the app component but not kept
            it.preferences()
            networkUtils = it.errorHandler()
            context = it.appContext()
            dateTimeHelper = it.dateTimeProcessor()
        }
    }

    /**
     * On API 33 and above this uses the typed getSerializable. Older versions cast with as?, so a
     * value of another type also becomes null and reaches the throw.
     */
    fun readArgs(): OrderProcessedFragmentArgs {
        return arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("data", OrderProcessedFragmentArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("data") as? OrderProcessedFragmentArgs
            }
        } ?: throw Exception("OrderProcessedFragmentArgs not provided")
    }

    /**
     * Every attach starts a new fetch, including a re-attach after the fragment's view has been
     * recreated.
     */
    override fun attachView(view: OrderProcessedView?) {
        super.attachView(view)
        getOrderById()
    }

    /**
     * Removes all pending runnables and messages from mainHandler before detaching, so none of
     * them run against a detached view.
     */
    override fun detachView(view: OrderProcessedView?) {
        mainHandler.removeCallbacksAndMessages(null)
        super.detachView(view)
    }

    override fun logMessage(
        message: String?,
        action: Callback?
    ) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    /**
     * The message itself is dropped. Only the flag true and the given action are posted.
     */
    override fun logException(
        message: String?,
        action: Callback?
    ) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
    }

    fun getOrderById() {
        viewState.setPaymentBlockVisible(false)
        viewState.showLoading(true)

        // A new use-case instance is created for each call and tied to presenterScope. The
        // callback receives this presenter, so results come back through its viewState.
        val getOrder = PelraLinMitetixGetOrderByID(presenterScope)
        getOrder.execute(GetOrderByIdParams(orderArgs.createdOrder.id), OrderProcessedCallback(this, 0))

    }

}
