/*
 * Shows the order-processed screen. On view creation it sets the toolbar through the event bus,
 * wires the download and continue buttons, and fills in the fixed captions of the three info rows.
 * The Moxy-injected presenter then drives everything else through the OrderProcessedView methods,
 * each of which either writes text into the binding or toggles a view's visibility. refresh, from
 * Refreshable, resets navigation to the same destination that the continue button opens.
 */
package ru.pelralin.mitetix.ui.orderProcessed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.core.ViewUtils
import app.observers.ArgScreen
import app.observers.BackMode
import app.observers.Refreshable
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import orders.InvoiceItemAdapter
import orders.OrdersAdapter
import ru.pelralin.mitetix.databinding.FragmentOrderProcessedBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter
import model.LoadingEvent
import model.ToolbarEvent

class OrderProcessedFragment : BaseFragment<FragmentOrderProcessedBinding>(),
    OrderProcessedView,
    Refreshable {

    /**
     * Moxy fills this field through OrderProcessedFragment$$PresentersBinder, which refers to it
     * by the name "presenter", so renaming it means changing that binder too.
     */
    @InjectPresenter
    lateinit var presenter: OrderProcessedViewPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posts LoadingEvent(false) on the default bus. This screen shows its own spinner through
        // showLoading.
        EventBus.getDefault().post(LoadingEvent(false))

        // This is posted on every onViewCreated, so the title and back mode are set again whenever
        // the view is rebuilt.
        EventBus.getDefault().post(ToolbarEvent(
            getString(R.string.title_order_processed),
            BackMode.BACK,
            null
        ))

        requireBinding().apply {

            // downloadUrl goes straight to openUrl and is parsed as a Uri, so it must hold an openable
            // address. Taps do nothing while it is null.
            downloadButton.setOnClickListener { presenter.downloadUrl?.let { openUrl(it) } }

            // Uses the same router call and destination as refresh.
            continueButton.setOnClickListener { presenter.router.resetToFragment(ArgScreen(null, 1)) }
        }

        // Only the captions are set here. The matching values come later through showCompanyInfo,
        // showDeliveryInfo and showPaymentInfo, which fill titleValue and subTitleValue.
        requireBinding().organizationDataItem.apply {
            title.text = resources.getString(R.string.name)
            subTitle.text = resources.getString(R.string.title_inn)
        }

        // The delivery and payment rows both use title_method as their caption and differ only in
        // the subtitle caption.
        requireBinding().deliveryItem.apply {
            title.text = resources.getString(R.string.title_method)
            subTitle.text = resources.getString(R.string.title_pick_up)
        }

        requireBinding().paymentItem.apply {
            title.text = resources.getString(R.string.title_method)
            subTitle.text = resources.getString(R.string.title_pay_before)
        }

    }

    /**
     * Uri.parse does not validate url. If no installed app handles the ACTION_VIEW intent,
     * startActivity throws ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    override fun showCompanyInfo(name: String, vatNumber: String) {
        requireBinding().organizationDataItem.apply {
            titleValue.text = name
            subTitleValue.text = vatNumber
        }
    }

    override fun showDeliveryInfo(deliveryType: String, deliveryAddress: String) {
        requireBinding().deliveryItem.apply {
            titleValue.text = deliveryType
            subTitleValue.text = deliveryAddress
        }
    }

    override fun showPaymentInfo(paymentMethod: String, payBefore: String) {
        requireBinding().paymentItem.apply {
            titleValue.text = paymentMethod
            subTitleValue.text = payBefore
        }
    }

    /**
     * The delivery heading and its container are always shown or hidden together.
     */
    override fun setTopBlockVisible(visible: Boolean) {
        with(requireBinding()) {
            ViewUtils.setVisible(deliveryTitle, visible)
            ViewUtils.setVisible(deliveryContainer, visible)
        }
    }

    override fun setButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().continueButton, visible)
    }

    /**
     * The scrolling content and the bottom bar are toggled as one block. The presenter hides this
     * block before it starts loading an order.
     */
    override fun setPaymentBlockVisible(visible: Boolean) {
        with(requireBinding()) {
            ViewUtils.setVisible(scrollContentContainer, visible)
            ViewUtils.setVisible(bottomContainer, visible)
        }
    }

    override fun showPrice(price: String) {
        requireBinding().totalPriceValue.text = price
    }

    /**
     * The spinner is an included layout, so its root view is toggled.
     */
    override fun showLoading(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().centerLoadingIndicator.root, visible)
    }

    /**
     * The presenter creates and holds the adapter; this method only attaches it to invoicesList.
     */
    override fun setItemsAdapter(adapter: InvoiceItemAdapter) {
        requireBinding().invoicesList.adapter = adapter
    }

    /**
     * This toggles downloadButton. continueButton is toggled by setButtonVisible instead.
     */
    override fun setNextButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().downloadButton, visible)
    }

    override fun setProductsAdapter(adapter: OrdersAdapter) {
        requireBinding().orderCardsList.adapter = adapter
    }

    override fun refresh() {
        presenter.router.resetToFragment(ArgScreen(null, 1))
    }

}
