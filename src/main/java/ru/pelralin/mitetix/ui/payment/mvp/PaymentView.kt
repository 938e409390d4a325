/*
 * Defines what a presenter can tell the payment screen to do: show a title, tariff data and a
 * price list, switch visibility and enabled state of the card input, scan, price selection, pay,
 * submit and back controls, and show status, hint, card-error and plain messages, a card-reading
 * dialog or a URI.
 */
package ru.pelralin.mitetix.ui.payment.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog

/**
 * The skip strategy set here applies to every method that does not declare its own. The
 * NoArgCommand calls in the state class pass the same strategy explicitly.
 */
@StateStrategyType(SkipStrategy::class)
interface PaymentView : MvpView, LoadingView {
    fun showTitle(title: String)
    fun showTariffData(tariffData: QuariVexData)
    fun showPriceList(items: List<*>)
    fun setCardInputVisible(visible: Boolean)
    fun setCardScanVisible(visible: Boolean)
    fun setPriceListVisible(visible: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setScanButtonEnabled(enabled: Boolean)
    fun showScanLoading()
    fun setCardNumberMasked(masked: Boolean)
    fun setAmountEditable(editable: Boolean)
    fun setStatusMessage(message: String, isError: Boolean)
    fun setFormVisible(visible: Boolean)
    fun setHintText(text: String)
    fun setTariffLoading(visible: Boolean)
    fun showCardError(message: String)
    fun showReadCardDialog(dialog: ReadCardDialog)
    fun setPayButtonEnabled(enabled: Boolean)
    fun setPriceSelectionEnabled(enabled: Boolean)
    fun setCardFieldsEnabled(enabled: Boolean)
    fun setRetryVisible(visible: Boolean)
    fun clearSelectedPriceRadioGroup()
    fun clearFocusCardNumberInput()
    fun openUri(uri: String)
    fun setBackEnabled(enabled: Boolean)
    fun setSubmitEnabled(enabled: Boolean)
    fun showMessage(message: String)

}
