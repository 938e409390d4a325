/*
 * Receives results returned from child screens and applies them to the presenter chosen by
 * caseIndex: 0 for orders, 1 for login, 2 for payment, and any other index for organization info.
 * Each branch first casts presenter to its expected type, so a mismatch throws ClassCastException,
 * while data of an unexpected type is ignored. Every branch then removes the router entry under
 * its request code, even when the data was ignored.
 */
package app.presenter.callbacks2

import adapters.OrderCardItem
import app.observers.ResultCallback
import app.order.OrderFragmentResultSelectedTariff
import app.orders.ui.OrdersTab
import model.legalform.LegalForm
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.auth.mvp.LoginView
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

/**
 * Приём результатов с дочерних экранов; после обработки слушатель с кодом запроса снимается.
 */
class PresenterResultListener(
    val presenter: BasePresenter<*>,
    val caseIndex: Int
) : ResultCallback {
    override fun onResult(data: Any?) {
        when (caseIndex) {
            0 -> {
                presenter as OrdersViewPresenter
                if (data is OrderFragmentResultSelectedTariff) {
                    val quariVex = data.quariVex
                    // TOP_UP_CARDS keeps the tariff in tariffHolder. ORDER_CARD attaches it only
                    // to list items whose number equals the returned item's number.
                    when (presenter.orderType) {
                        OrdersTab.TOP_UP_CARDS -> {
                            presenter.tariffHolder.quariVex = quariVex
                        }
                        OrdersTab.ORDER_CARD -> {
                            val cardItem = data.orderCardItem
                            val orderCardItems = mutableListOf<OrderCardItem>()
                            for (orderCardItem in presenter.orderItems) {
                                val resultCardItem = orderCardItem
                                // If orderCardItem is null, cardItem?.number is null, and an item
                                // takes the tariff only when its own number is null.
                                resultCardItem.quariVex = if (orderCardItem.number != cardItem?.number) orderCardItem.quariVex else quariVex
                                orderCardItems.add(resultCardItem)
                            }
                            presenter.setOrderItems(orderCardItems)
                        }
                    }
                }
                // Branch 2 removes the same code 200, so the orders and payment results share that
                // request code.
                presenter.router.primary.remove(200)
            }
            1 -> {
                presenter as LoginViewPresenter
                if (data is Country) {
                    // The country is kept on the presenter as well as shown in the view.
                    presenter.selectedCountry = data
                    (presenter.viewState as LoginView).showCountry(data)
                }
                presenter.router.primary.remove(201)
            }
            2 -> {
                presenter as PaymentViewPresenter
                if (data is QuariVexData) {
                    presenter.tariff = data
                }
                presenter.router.primary.remove(200)
            }
            else -> {
                presenter as EnterOrganizationInfoViewPresenter
                if (data is LegalForm) {
                    presenter.legalForm = data
                    // The form's id also goes into infoBuilder, and the view receives
                    // presenter.legalForm, which was just set to data.
                    presenter.infoBuilder.legalFormId(data.id)
                    (presenter.viewState as EnterOrganizationInfoView).setLegalForm(presenter.legalForm)
                }
                presenter.router.primary.remove(202)
            }
        }
    }
}
