/*
 * Acts as a callback whose input type depends on kind: kind 0 takes a PelraLinResult from an
 * order-by-id lookup, and any other kind takes a Throwable. On success the order is stored in the
 * view model state. A PAID status then resets navigation to a screen carrying an OrderInfo, while
 * a PENDING or null status starts another delayed check. On failure, loading is switched off and
 * the SDK error is handed a kind-1 handler. That handler routes the Throwable to
 * networkUtils.processError, with loadOrder as the retry action.
 */
package payment.web

import androidx.core.os.bundleOf
import app.observers.ArgScreen
import app.payment.OrderInfo
import app.payment.PaymentStatus
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderStatus
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdError
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData

internal class OrderStatusHandler(
    private val viewModel: WebPaymentViewModel,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                // The cast is unchecked: only the PelraLinResult type is verified at runtime, and
                // its generic arguments are not.
                val orderStatusResult: PelraLinResult<OrderByIdData, GetOrderByIdError> = result as PelraLinResult<OrderByIdData, GetOrderByIdError>
                when (orderStatusResult) {
                    is PelraLinResult.Success -> {
                        val orderData = orderStatusResult.value
                        // The order is stored before the status is examined, so the state holds
                        // the latest order on every branch, including PAID.
                        viewModel.state = viewModel.state.copy(currentPaymentOrder = orderData)
                        when (orderData.status) {
                            OrderStatus.PAID -> {
                                // navigator is force-unwrapped, so a null navigator throws here
                                // instead of navigating.
                                viewModel.navigator!!.resetToFragment(
                                    ArgScreen(
                                        bundleOf(
                                            "data" to OrderInfo(
                                                status = PaymentStatus.TARIFF_PAID,
                                                order = orderData,
                                                builder = viewModel.args.orderParams
                                            )
                                        ),
                                        4
                                    )
                                )
                            }
                            OrderStatus.PENDING -> viewModel.checkPayment(isFirstCall = false)
                            // A missing status is treated like PENDING, so polling continues every
                            // ten seconds until a status arrives.
                            null -> viewModel.checkPayment(isFirstCall = false)
                        }
                    }
                    is PelraLinResult.Failure -> {
                        val sdkError = orderStatusResult.error
                        viewModel.setLoading(false)
                        // A new handler of kind 1 is created so that the Throwable path below
                        // handles the error.
                        sdkError.handleThrowable(OrderStatusHandler(
                            viewModel = viewModel,
                            1
                        ))
                    }
                }
            }
            else -> {
                // If networkUtils is null, the error is dropped and no retry is offered.
                viewModel.networkUtils?.processError(
                    e = result as Throwable,
                    presenter = viewModel,
                    onRetry = viewModel::loadOrder
                )
            }
        }
    }
}
