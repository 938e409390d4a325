/*
 * Drives the payment screen. It reads its arguments from the bundle, and on the first view attach
 * it sends the first invoice's payment URL to the view. loadOrder turns the loading indicator on
 * and fetches the order by its id, with OrderCallback(this) as the callback. onSuccess and onError
 * post the outcome to the default EventBus through ResultPoster. A main-looper handler carries
 * pollTask, and detachView clears that handler.
 */
package ru.pelralin.mitetix.ui.paymentOrganization.mvp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.colorspace.ResultPoster
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import ph.PaymentState
import qc.AppComponent
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixGetOrderByID
import wf.PaymentOrganizationArgs
import xc.Router
import xf.OrderCallback
import zc.ResultReceiver
import f7.ResultItem

@InjectViewState
class PaymentOrganizationViewPresenter(val router: Router, bundle: Bundle?) :
    BasePresenter<PaymentOrganizationView>(), ResultReceiver {
    /**
     * Throws when the bundle is null, has no "data" entry, or holds something other than
     * PaymentOrganizationArgs. orderParamsBuilder on the next lines reads args, so args must be
     * set first.
     */
    val args =
        bundle?.getSerializable("data") as? PaymentOrganizationArgs
            ?: throw Exception("PaymentOrganizationFragmentArgs not provided")
    val orderParamsBuilder: CreateOrderParams.Builder = args.orderParamsBuilder
    var paymentState: PaymentState? = null
    var retryCount: Int = 0
    val handler = Handler(Looper.getMainLooper())

    /**
     * When posted to handler, runs loadOrder on the main thread.
     */
    val pollTask = Runnable { loadOrder() }

    init {
        // Injection is skipped when MitetixApp.instance is null.
        MitetixApp.instance?.let { (it.appComponent as AppComponent).inject(this) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only the first invoice is used. An empty invoice list or a null paymentUrl leaves the
        // web view unloaded.
        args.order.invoiceList.firstOrNull()?.run {
            paymentUrl?.let { viewState.loadPaymentUrl(it) }
        }
    }

    override fun detachView(view: PaymentOrganizationView?) {
        // A null token removes every pending callback and message, so a queued pollTask cannot
        // call loadOrder after the view detaches.
        handler.removeCallbacksAndMessages(null)
        super.detachView(view)
    }

    fun loadOrder() {
        viewState.showLoading(true)

        // Builds a new use-case instance on each call, bound to presenterScope, and asks it for
        // the order with args.order.id.
        PelraLinMitetixGetOrderByID(presenterScope)
            .execute(
                GetOrderByIdParams(args.order.id),
                OrderCallback(this)
            )
    }

    override fun onSuccess(message: String?, item: ResultItem?) {
        ResultPoster.postResult(true, item, EventBus.getDefault())
    }

    override fun onError(message: String?, item: ResultItem?) {
        ResultPoster.postError(message, item, EventBus.getDefault())
    }
}
