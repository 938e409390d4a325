/*
 * Declares the operations a presenter can issue to the orders screen: visibility and enabled
 * toggles, calls that display content, dialogs, and one-shot actions such as hiding the keyboard
 * or opening a URI. Because it extends MvpView and LoadingView, an implementation also receives
 * showLoading. OrdersView$$State implements each method declared here. It turns every call into a
 * command, then forwards it to whichever views are attached, so presenter code calls these methods
 * without holding a view reference.
 */
package ru.pelralin.mitetix.ui.orders.mvp

import android.text.SpannableString

import app.orders.ui.OrdersTab

import adapters.CardNumberAdapter
import adapters.OrderCardsAdapter

import app.card.CardNumber

import app.cards.CardTypeData2

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog

/**
 * Makes SkipStrategy the default Moxy strategy for the methods declared below. The
 * ViewActionCommand calls in OrdersView$$State pass this same strategy explicitly.
 */
@StateStrategyType(value = SkipStrategy::class)
interface OrdersView : MvpView, LoadingView {
    fun setCardVisible(isVisible: Boolean)
    fun setSearchEnabled(isEnabled: Boolean)
    fun setNotificationVisible(isVisible: Boolean)
    fun setCardReadEnabled(isEnabled: Boolean)
    fun showReadCardDialog(readCardDialog: ReadCardDialog)
    fun setFilterVisible(isVisible: Boolean)
    fun showCardInfo(card: CardTypeData2)
    fun showTitle(title: String)
    fun setBackVisible(isVisible: Boolean)
    fun setContinueEnabled(isEnabled: Boolean)
    fun setTypeSelectorEnabled(isEnabled: Boolean)
    fun setListVisible(isVisible: Boolean)
    fun setEmptyVisible(isVisible: Boolean)
    fun setFullscreenProgress(isVisible: Boolean)
    /**
     * tariff is nullable here and in showQuariVex, so implementations must accept a null tariff.
     */
    fun showTariffInfo(tariff: QuariVexData?)
    fun setCheckoutEnabled(isEnabled: Boolean)
    fun setConfirmVisible(isVisible: Boolean)

    fun setOrderListVisible(isVisible: Boolean)
    fun showOrders(orderList: List<CardNumber>)
    fun showOrderItems(cardNumber: CardNumber)
    fun showOrderList(cardNumber: CardNumber)
    /**
     * Receives a ready-made adapter instead of raw data, unlike showOrders, which is given the
     * list of CardNumber values.
     */
    fun showOrderDetails(adapter: CardNumberAdapter)

    fun setPriceVisible(isVisible: Boolean)
    fun setPriceEditable(isEnabled: Boolean)

    fun setOrderTypeVisible(isVisible: Boolean)
    fun setDeliveryVisible(isVisible: Boolean)

    fun setTariffsEnabled(isEnabled: Boolean)
    fun showQuariVex(tariff: QuariVexData?)
    fun setRadioGroupEnabled(isEnabled: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)

    fun setPaymentEnabled(isEnabled: Boolean)
    fun enableDeleteAllCardsButton(isEnabled: Boolean)
    fun showPaymentDialog(orderType: OrdersTab)
    fun showMessageDialog(orderType: OrdersTab)
    fun showPaymentResult(adapter: OrderCardsAdapter)

    fun setHintVisible(isVisible: Boolean)
    fun showInfoMessage(message: String)
    fun showAgreementText(text: SpannableString)
    /**
     * Neither listener call takes an argument, so the implementing view must supply the listener
     * itself.
     */
    fun addOrderTypeListener()
    fun removeOrderTypeListener()
    fun resetAmountType()
    fun hideKeyboard()
    fun openUri(uriString: String)

    fun setRefreshing(isVisible: Boolean)
    fun refreshList()
}
