/*
 * Handles the results of the organization list presenter's two asynchronous calls, loading
 * organizations and creating an order, plus errors thrown while creating an order. Each instance
 * is bound to one presenter and a fixed mode, and the loading indicator is hidden before a result
 * is inspected. A successful load refreshes the presenter's organizations list and view. A created
 * order leads through the presenter's router to a screen whose arguments are bundled under the key
 * "data".
 */
package app.organization.ui2

import androidx.core.os.bundleOf
import app.observers.ArgScreen
import app.orderprocessed.OrderProcessedFragmentArgs
import payment.web.CreateOrderArgs
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.GetUserOrganizationError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.GetUserOrganizationsResult
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListView
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter

// mode selects the action: 0 handles the organizations result, 1 the created order, anything else a thrown error
class OrganizationListCallback(
    private val presenter: OrganizationListViewPresenter,
    private val mode: Int
) : Function1<Any?, Unit> {
    /**
     * p1 is cast without checking: PelraLinResult for modes 0 and 1, Throwable otherwise.
     */
    override fun invoke(p1: Any?): Unit {
        when (this.mode) {
            0 -> {
                val result = p1 as PelraLinResult<*, *>
                (this.presenter.viewState as OrganizationListView).showLoading(false)
                // showLoading(false) runs before branching, so it applies to both success and
                // failure.
                when (result) {
                    is PelraLinResult.Failure -> {
                        (result.error as GetUserOrganizationError).handleError(OrganizationErrorHandler(this.presenter))
                    }

                    is PelraLinResult.Success -> {
                        // Clearing before addAll makes the list mirror the latest response, so
                        // repeated loads leave no duplicates or stale entries; updateList then
                        // redraws from it.
                        val list = (result.value as GetUserOrganizationsResult).organizations
                        this.presenter.organizations.apply {
                            clear()
                            addAll(list)
                        }
                        this.presenter.updateList()
                    }
                }
            }

            1 -> {
                val result = p1 as PelraLinResult<*, *>
                val presenter = this.presenter
                val router = presenter.router
                (presenter.viewState as OrganizationListView).showLoading(false)
                when (result) {
                    is PelraLinResult.Failure -> {
                        (result.error as CreateOrderError).handleThrowable(
                            OrganizationListCallback(
                                presenter,
                                2
                            )
                        )
                    }

                    is PelraLinResult.Success -> {
                        val order = result.value as CreateOrderData
                        val styleArgs = presenter.orderParamsBuilder.value
                        // With zero or one invoice, the payment screen is pushed on top of the
                        // current stack; with three invoices, for example, the stack is reset to
                        // the processed-order screen instead.
                        if (order.invoiceList.size <= 1) {
                            val data = CreateOrderArgs(order, styleArgs)
                            val args = bundleOf("data" to data)
                            router.pushFragment(ArgScreen(args, 13))
                        } else {
                            val data = OrderProcessedFragmentArgs(order, styleArgs)
                            val args = bundleOf("data" to data)
                            router.resetToFragment(ArgScreen(args, 2))
                        }
                    }
                }
            }

            else -> {
                // This is reached from the mode-2 instance created for order failures, and the
                // bound retry reference runs createOrder again.
                val error = p1 as Throwable
                val presenter = this.presenter
                val networkUtils = presenter.networkUtils
                networkUtils.processError(
                    error,
                    presenter,
                    presenter::createOrder
                )
            }
        }
    }
}
