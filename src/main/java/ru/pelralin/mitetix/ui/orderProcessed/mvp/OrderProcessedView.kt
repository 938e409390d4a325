/*
 * Lists the screen operations that OrderProcessedViewPresenter calls through viewState and that
 * OrderProcessedFragment implements. showLoading is not declared here; it comes from LoadingView.
 */
package ru.pelralin.mitetix.ui.orderProcessed.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import orders.InvoiceItemAdapter
import orders.OrdersAdapter
import ru.pelralin.mitetix.navigation.LoadingView

/**
 * With SkipStrategy, a command issued while no view is attached is not stored, so it is not
 * replayed when the fragment attaches again.
 */
@StateStrategyType(SkipStrategy::class)
interface OrderProcessedView: MvpView, LoadingView {

    fun setTopBlockVisible(visible: Boolean)

    fun setButtonVisible(visible: Boolean)

    fun setPaymentBlockVisible(visible: Boolean)

    fun showPrice(price: String)

    fun setItemsAdapter(adapter: InvoiceItemAdapter)

    fun setNextButtonVisible(visible: Boolean)

    fun setProductsAdapter(adapter: OrdersAdapter)

    fun openUrl(url: String)

    fun showPaymentInfo(paymentMethod: String, payBefore: String)

    fun showCompanyInfo(name: String, vatNumber: String)

    fun showDeliveryInfo(deliveryType: String, deliveryAddress: String)

}
