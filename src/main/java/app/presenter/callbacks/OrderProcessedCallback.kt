/*
 * Turns the result of an order lookup into screen content on the presenter's view, or sends an
 * error to network error processing. With event 0, a success result fills the invoice adapter. It
 * also builds the product list with delivery and total rows appended, shows company, delivery,
 * payment and price details, and chooses buttons by the download URL it stores on the presenter. A
 * failure result is passed on to a new callback with event 1. Every other event treats the
 * argument as a Throwable and hands it to networkUtils.processError together with getOrderById.
 */
package app.presenter.callbacks

import app.core.FormatUtils
import app.cards.order.CardsOrderDelivery
import app.cards.order.CardsOrderTotal
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdError
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter

/**
 * Callback whose meaning depends on event: 0 expects an PelraLinResult from the order lookup,
 * and any other value expects a Throwable to hand to error processing.
 */
class OrderProcessedCallback(private val presenter: OrderProcessedViewPresenter, private val event: Int) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when (event) {
            // Loading is switched off before the result is examined, so the indicator is hidden on
            // both the success and the failure path.
            0 -> {
                // The generic arguments are not checked at runtime, but a result that is not an
                // PelraLinResult throws ClassCastException here.
                val orderByIdResult = result as PelraLinResult<OrderByIdData, GetOrderByIdError>
                (presenter.viewState as OrderProcessedView).showLoading(false)
                when (orderByIdResult) {
                    is PelraLinResult.Success -> {
                        val orderData = orderByIdResult.value
                        // The download URL's blankness decides which button is shown below.
                        presenter.downloadUrl = orderData.downloadUrl
                        (presenter.viewState as OrderProcessedView).setItemsAdapter(presenter.itemsAdapter)
                        (presenter.viewState as OrderProcessedView).setProductsAdapter(presenter.productsAdapter)
                        // Both adapters are attached to the view before any list is submitted; the
                        // invoice list goes to the items adapter unchanged.
                        presenter.itemsAdapter.submitList(orderData.invoiceList)

                        // Typed as Any? because order rows are mixed with the CardsOrderDelivery
                        // and CardsOrderTotal summary rows, which always come last in that order.
                        val itemsList = mutableListOf<Any?>()
                        itemsList.addAll(orderData.orderData)
                        // An amount that does not parse as a float, for example "abc", falls back
                        // to 0f and is shown as a formatted zero rather than throwing.
                        itemsList.add(
                            CardsOrderDelivery(
                                presenter.context.getString(
                                    R.string.price_mask,
                                    FormatUtils.formatPrice(orderData.deliveryAmount.toFloatOrNull() ?: 0f)
                                )
                            )
                        )
                        itemsList.add(
                            CardsOrderTotal(
                                presenter.context.getString(
                                    R.string.price_mask,
                                    FormatUtils.formatPrice(orderData.totalAmount.toFloatOrNull() ?: 0f)
                                )
                            )
                        )
                        presenter.productsAdapter.submitList(itemsList)

                        (presenter.viewState as OrderProcessedView).showCompanyInfo(
                            orderData.name ?: "",
                            presenter.context.getString(
                                R.string.number_mask,
                                orderData.vatNumber ?: ""
                            )
                        )

                        // A missing company name or VAT number is passed on as an empty string.
                        val deliveryInfoData = orderData.deliveryData
                        // A pickup address comes from the presenter's order arguments rather than
                        // from the lookup result, as "name, description", or empty when any link
                        // is null. A courier address joins zip, street and house with commas, and
                        // any other type gives an empty string.
                        val deliveryAddress = when (deliveryInfoData.type) {
                            DeliveryType.PICKUP -> presenter.orderArgs.inputOrder.build().deliveryInfo
                                ?.deliveryPickupVariant
                                ?.let { "${it.name}, ${it.description}" } ?: ""
                            DeliveryType.COURIER -> "${deliveryInfoData.postAddressZip}, ${deliveryInfoData.postAddressStreet}, ${deliveryInfoData.postAddressHouse}"
                            else -> ""
                        }
                        // The title follows the same type split, and the top block is hidden only
                        // when the type is NONE.
                        val deliveryTitle = when (deliveryInfoData.type) {
                            DeliveryType.PICKUP -> presenter.context.getString(R.string.pickup)
                            DeliveryType.COURIER -> presenter.context.getString(R.string.title_delivery)
                            else -> ""
                        }
                        (presenter.viewState as OrderProcessedView).showDeliveryInfo(deliveryTitle, deliveryAddress)
                        (presenter.viewState as OrderProcessedView).setTopBlockVisible(deliveryInfoData.type != DeliveryType.NONE)
                        // Only the emptiness of paidAt picks the branch. Otherwise the first
                        // invoice's expirationDate is converted twice, time first and then date.
                        // With no invoices, an empty string goes to convertTime.
                        val invoiceDate = when (orderData.paidAt.isEmpty()) {
                            true -> presenter.context.getString(R.string.absent)
                            else -> {
                                presenter.context.getString(
                                    R.string.text_bullet_mask,
                                    presenter.dateTimeHelper.convertTime(orderData.invoiceList.firstOrNull()?.expirationDate ?: "", TIME_FULL_FORMAT, TIME_TIME_FORMAT),
                                    presenter.dateTimeHelper.convertTime(orderData.invoiceList.firstOrNull()?.expirationDate ?: "", TIME_FULL_FORMAT, TIME_DATE_FORMAT)
                                )
                            }
                        }
                        (presenter.viewState as OrderProcessedView).showPaymentInfo(orderData.paidVia, invoiceDate)
                        // The price uses the same parsing and mask as the total row. Exactly one
                        // button is then shown: the next button when downloadUrl has non-blank
                        // text, the other when it is null or blank.
                        val orderPrice = presenter.context.getString(R.string.price_mask, FormatUtils.formatPrice(orderData.totalAmount.toFloatOrNull() ?: 0f))
                        (presenter.viewState as OrderProcessedView).showPrice(orderPrice)
                        (presenter.viewState as OrderProcessedView).setNextButtonVisible(presenter.downloadUrl.isNullOrBlank().not())
                        (presenter.viewState as OrderProcessedView).setButtonVisible(presenter.downloadUrl.isNullOrBlank())
                        (presenter.viewState as OrderProcessedView).setPaymentBlockVisible(true)
                    }
                    is PelraLinResult.Failure -> {
                        // The new callback uses event 1, so whatever is passed back into it is
                        // handled by the else branch below.
                        val failure = orderByIdResult.error
                        failure.handleThrowable(
                            OrderProcessedCallback(
                                presenter,
                                1
                            )
                        )
                    }
                }
            }
            else -> {
                // A result that is not a Throwable throws ClassCastException here. processError
                // receives a bound reference to getOrderById along with the presenter.
                val throwable = result as Throwable
                throwable.let { presenter.networkUtils.processError(it, presenter, presenter::getOrderById) }
            }
        }
    }

    companion object {
        /**
         * Passed to convertTime alongside the time and date patterns below when expirationDate is
         * formatted.
         */
        private const val TIME_FULL_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val TIME_DATE_FORMAT = "dd MMMM yyyy"
        private const val TIME_TIME_FORMAT = "HH:mm"
    }
}
