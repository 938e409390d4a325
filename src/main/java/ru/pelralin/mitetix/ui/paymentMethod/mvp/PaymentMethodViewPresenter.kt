/*
 * Presenter for the payment method list. It owns one PaymentMethodAdapter whose item clicks are
 * routed through a PresenterCallbackAdapter. On each view attach, it fills that adapter with every
 * PaymentMethod value and sends it to the view through the view state.
 */
package ru.pelralin.mitetix.ui.paymentMethod.mvp

import app.mvp.binding.PresenterCallbackAdapter
import app.callbacks.Callback
import contract.MainContract
import moxy.InjectViewState
import app.paymentmethod.PaymentMethod
import app.paymentmethod.PaymentMethodAdapter
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter

@InjectViewState
class PaymentMethodViewPresenter(router: MultiRoleHandler) : BasePresenter<PaymentMethodView>(),
    MainContract {

    // Item clicks are bound to the presenter's "onPaymentMethodClicked" handler
    val adapter = PaymentMethodAdapter(
        PresenterCallbackAdapter(
            1,
            this,
            PaymentMethodViewPresenter::class.java,
            "onPaymentMethodClicked",
            "onPaymentMethodClicked(Lru/pelralin/mitetix/ui/paymentMethod/adapter/PaymentMethod;)V",
            0,
            2,
        )
    )

    init {
        MitetixApp.instance?.appComponent
    }

    /**
     * Both logging hooks required by MainContract do nothing here.
     */
    override fun logMessage(message: String?, action: Callback?) = Unit

    override fun logException(message: String?, action: Callback?) = Unit

    override fun attachView(view: PaymentMethodView?) {
        super.attachView(view)
        // values() keeps declaration order, so the list follows the enum order. Each attach
        // resubmits the full list to the same adapter instance.
        val paymentMethodItems = PaymentMethod.values().toList()
        adapter.submitList(paymentMethodItems)
        viewState.setAdapter(adapter)
    }
}
