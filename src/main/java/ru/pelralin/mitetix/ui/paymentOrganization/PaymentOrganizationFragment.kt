/*
 * Shows an order payment page in a web view, with a centred loading indicator over it. When the
 * view is created, the fragment posts the toolbar setup to the default EventBus. The back button
 * is sent to the presenter's router as a BackRouterCommand. The presenter asks for a payment page
 * through loadPaymentUrl, and the fragment hands that URL to a PaymentWebViewClient.
 */
package ru.pelralin.mitetix.ui.paymentOrganization

import android.os.Bundle
import android.view.View
import m3.setVisible
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.databinding.FragmentPaymentOrganizationBinding
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.paymentOrganization.mvp.PaymentOrganizationView
import ru.pelralin.mitetix.ui.paymentOrganization.mvp.PaymentOrganizationViewPresenter
import vc.ToolbarEvent
import vf.PaymentWebViewClient
import xc.BackRouterCommand
import xc.ToolbarButton
import xc.ToolbarHost

class PaymentOrganizationFragment : BaseFragment<FragmentPaymentOrganizationBinding>(),
    PaymentOrganizationView, ToolbarHost {
    @InjectPresenter
    lateinit var presenter: PaymentOrganizationViewPresenter

    override fun getIsToolbarHidden() = false

    override fun onBackPressed() {
        presenter.router.executeCommand(BackRouterCommand())
    }

    override fun showLoading(isLoading: Boolean) {
        binding.centerLoadingIndicator.root.setVisible(isLoading)
    }

    override fun loadPaymentUrl(paymentUrl: String) {
        // Goes through the presenter's view state rather than calling showLoading here, so the
        // indicator is switched on for every attached view.
        presenter.viewState.showLoading(true)
        val webView = binding.webView
        // The real payment URL only reaches the client. The web view itself is pointed at
        // about:blank below.
        webView.webViewClient = PaymentWebViewClient(this, paymentUrl)
        webView.loadUrl("about:blank")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted after super.onViewCreated. It carries the pay-order title string, a BACK button
        // and the flags true and false, in that order.
        EventBus.getDefault().post(
            ToolbarEvent(
                getString(R.string.title_pay_order),
                ToolbarButton.BACK,
                true,
                false
            )
        )
    }

    companion object
}
