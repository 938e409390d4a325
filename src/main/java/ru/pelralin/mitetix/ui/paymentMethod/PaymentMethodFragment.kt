/*
 * Shows the payment method list screen. The fragment acts as the PaymentMethodView for its
 * injected presenter, and its only job there is to place the adapter it is given into the
 * rvPaymentMethods list. When its view is created, it posts two events to the default EventBus: a
 * toolbar title with back navigation, and a loading event carrying false.
 */
package ru.pelralin.mitetix.ui.paymentMethod

import android.os.Bundle
import android.view.View
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import app.paymentmethod.PaymentMethodAdapter
import ru.pelralin.mitetix.databinding.FragmentPaymentMethodBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.paymentMethod.mvp.PaymentMethodView
import ru.pelralin.mitetix.ui.paymentMethod.mvp.PaymentMethodViewPresenter
import app.observers.BackMode

class PaymentMethodFragment : BaseFragment<FragmentPaymentMethodBinding>(), PaymentMethodView {

    @InjectPresenter
    lateinit var presenter: PaymentMethodViewPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.title_payment_type), BackMode.BACK, null))
        EventBus.getDefault().post(LoadingEvent(false))
    }

    override fun setAdapter(adapter: PaymentMethodAdapter) {
        requireBinding().rvPaymentMethods.adapter = adapter
    }
}
