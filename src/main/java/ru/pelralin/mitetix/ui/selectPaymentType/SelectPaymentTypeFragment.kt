/*
 * Screen for choosing how to pay. When its view is created, it posts a LoadingEvent with false and
 * a toolbar event with the title and back mode. It then gives each of its two buttons a
 * PaymentTypeClickListener that holds this fragment, with 0 for the bank-card button and 1 for the
 * bill button.
 */
package ru.pelralin.mitetix.ui.selectPaymentType

import android.os.Bundle
import android.view.View
import clicks.PaymentTypeClickListener
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import app.observers.BackMode
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentSelectPaymentTypeBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.selectPaymentType.mvp.SelectPaymentTypeView
import ru.pelralin.mitetix.ui.selectPaymentType.mvp.SelectPaymentTypeViewPresenter

class SelectPaymentTypeFragment : BaseFragment<FragmentSelectPaymentTypeBinding>(), SelectPaymentTypeView {

    @InjectPresenter
    lateinit var presenter: SelectPaymentTypeViewPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events go to the default EventBus, so they only act if something subscribed there
        // handles them.
        EventBus.getDefault().post(LoadingEvent(false))
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.title_payment_type), BackMode.BACK, null))
        binding.btnPaymentByBankCard.setOnClickListener(PaymentTypeClickListener(this, 0))
        binding.btnPaymentOnBill.setOnClickListener(PaymentTypeClickListener(this, 1))
    }
}
