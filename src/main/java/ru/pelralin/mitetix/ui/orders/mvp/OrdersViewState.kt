/*
 * Implements OrdersView as a Moxy view state that sits between the presenter and the real views.
 * Each call wraps its arguments in a command, hands it to viewCommands.beforeApply, forwards the
 * call to every attached view, and then calls afterApply. The command objects come from a few
 * shared classes: boolean, string, tariff, order-type, card-number, payload, spannable and
 * named-action commands. Each class is told by an int which OrdersView call it stands for. The
 * casts to ViewCommand<OrdersView> are unchecked, hence the file-wide suppression. Because
 * beforeApply runs before the view check, a call made while no view is attached still reaches the
 * command queue, and whether it is replayed later depends on that command's strategy.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.orders.mvp

import android.text.SpannableString

import app.orders.ui.OrdersTab

import adapters.CardNumberAdapter
import adapters.OrderCardsAdapter

import app.card.CardNumber

import app.cards.CardTypeData2

import app.presenter.callbacks.MvpPayloadCommand

import app.presenter.callbacks2.BooleanStateCommand
import app.presenter.callbacks2.CardNumberChipCommand
import app.presenter.callbacks2.OrderTypeCommand
import app.presenter.callbacks2.SpannableTextCommand
import app.presenter.callbacks2.TariffCommand
import app.presenter.callbacks2.ReadCardDialogCommand

import app.mapactions.BooleanViewCommand
import app.mapactions.StringViewCommand

import viewcommands.ViewActionCommand

import viewstate.ViewStateCommand

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog

/**
 * Command classes are shared between several view calls; the int argument
 * tells the command which view call it replays.
 */
open class `OrdersView$$State` : MvpViewState<OrdersView>(), OrdersView {
    /**
     * Uses BooleanViewCommand rather than BooleanStateCommand. The two classes number their calls
     * independently: in this class BooleanStateCommand uses 0 to 17 and BooleanViewCommand uses 23
     * to 29, so the same number in each names a different call.
     */
    final override fun setCardVisible(isVisible: Boolean): Unit = (BooleanViewCommand(isVisible, 23) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        // The return sits inside an inline let, so it leaves the whole method. With no view
        // attached, the call therefore ends right after beforeApply, and neither the forwarding
        // nor afterApply runs.
        if (hasNotView()) return

        // Every attached view receives the same argument, one after another.
        views.forEach { view -> view.setCardVisible(isVisible) }

        // Runs only after every attached view has handled the call, so the command's strategy can
        // keep or drop it from the queue knowing the delivery has happened.
        viewCommands.afterApply(command)
    }

    /**
     * Index 15 is what links this BooleanStateCommand back to setSearchEnabled. Changing the
     * number would make a replayed command drive a different setter.
     */
    final override fun setSearchEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(
        isEnabled, 15
    ) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSearchEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun setNotificationVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 10) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setNotificationVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * Index 1 of BooleanStateCommand, distinct from ReadCardDialogCommand index 0 below, because
     * the class differs.
     */
    final override fun setCardReadEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 1) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setCardReadEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    /**
     * ReadCardDialogCommand appears only here. The dialog object itself is the payload and is
     * handed unchanged to each view.
     */
    final override fun showReadCardDialog(readCardDialog: ReadCardDialog): Unit = (ReadCardDialogCommand(readCardDialog, 0) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showReadCardDialog(readCardDialog) }

        viewCommands.afterApply(command)
    }

    final override fun setFilterVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 7) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setFilterVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * MvpPayloadCommand gets no index argument, unlike every other command class used here. The
     * lambda therefore refers to the command as it, not as command.
     */
    final override fun showCardInfo(card: CardTypeData2): Unit = (MvpPayloadCommand(
        card
    ) as ViewCommand<OrdersView>).let {
        viewCommands.beforeApply(it)

        if (hasNotView()) return

        views.forEach { view -> view.showCardInfo(card) }

        viewCommands.afterApply(it)
    }

    /**
     * StringViewCommand is shared by showTitle (14), showInfoMessage (13) and openUri (12). The
     * index alone decides which of these a replay calls.
     */
    final override fun showTitle(title: String): Unit = (StringViewCommand(title, 14) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading comes from LoadingView rather than from OrdersView's own list. It uses
     * BooleanStateCommand 13, a separate command from setFullscreenProgress (8), so the two
     * indicators are set independently.
     */
    final override fun showLoading(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 13) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * Index 0 of BooleanStateCommand, the lowest in the 0 to 17 run used by the boolean setters
     * here.
     */
    final override fun setBackVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 0) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setBackVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    final override fun setContinueEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 4) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setContinueEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun setTypeSelectorEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 17) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTypeSelectorEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun setListVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 9) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setListVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    final override fun setEmptyVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 6) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setEmptyVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * A separate command from showLoading, so a presenter can show the fullscreen progress and the
     * ordinary loading indicator in any combination.
     */
    final override fun setFullscreenProgress(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 8) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setFullscreenProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * TariffCommand is index 1 here and 0 in showQuariVex. Both take QuariVexData, so only the
     * index tells the two calls apart.
     */
    final override fun showTariffInfo(tariff: QuariVexData?): Unit = (TariffCommand(tariff, 1) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        // tariff may be null; it goes into the command and to each view without a check.
        if (hasNotView()) return

        views.forEach { view -> view.showTariffInfo(tariff) }

        viewCommands.afterApply(command)
    }

    final override fun setCheckoutEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 2) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setCheckoutEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun setConfirmVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 3) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setConfirmVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    final override fun setOrderListVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 11) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setOrderListVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * The list is forwarded as given, including when it is empty. Nothing here calls
     * setEmptyVisible or setListVisible, so the presenter has to set those separately.
     */
    final override fun showOrders(orderList: List<CardNumber>): Unit = (ViewStateCommand(orderList, 2) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrders(orderList) }

        viewCommands.afterApply(command)
    }

    /**
     * CardNumberChipCommand index 0 is showOrderItems and index 1 is showOrderList. Both take a
     * single CardNumber, so the number alone tells the two calls apart.
     */
    final override fun showOrderItems(cardNumber: CardNumber): Unit = (CardNumberChipCommand(cardNumber, 0) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderItems(cardNumber) }

        viewCommands.afterApply(command)
    }

    final override fun showOrderList(cardNumber: CardNumber): Unit = (CardNumberChipCommand(cardNumber, 1) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderList(cardNumber) }

        viewCommands.afterApply(command)
    }

    /**
     * Same MvpPayloadCommand class as showCardInfo and showPaymentResult, here with a
     * CardNumberAdapter payload.
     */
    final override fun showOrderDetails(adapter: CardNumberAdapter): Unit = (MvpPayloadCommand(
        adapter
    ) as ViewCommand<OrdersView>).let {
        viewCommands.beforeApply(it)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderDetails(adapter) }

        viewCommands.afterApply(it)
    }

    final override fun setPriceVisible(isVisible: Boolean): Unit = (BooleanViewCommand(isVisible, 26) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPriceVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named isEnabled and maps to BooleanStateCommand 14. That number is distinct
     * from StringViewCommand 14 used by showTitle, because the class differs.
     */
    final override fun setPriceEditable(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 14) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPriceEditable(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun setOrderTypeVisible(isVisible: Boolean): Unit = (BooleanViewCommand(isVisible, 25) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setOrderTypeVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    final override fun setDeliveryVisible(isVisible: Boolean): Unit = (BooleanStateCommand(isVisible, 5) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDeliveryVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * BooleanViewCommand 29 is separate from ViewActionCommand 29 in refreshList, since the
     * command class differs.
     */
    final override fun setTariffsEnabled(isEnabled: Boolean): Unit = (BooleanViewCommand(isEnabled, 29) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTariffsEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun showQuariVex(tariff: QuariVexData?): Unit = (TariffCommand(tariff, 0) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // As in showTariffInfo, a null tariff reaches each view unchanged.
        views.forEach { view -> view.showQuariVex(tariff) }

        viewCommands.afterApply(command)
    }

    final override fun setRadioGroupEnabled(isEnabled: Boolean): Unit = (BooleanViewCommand(isEnabled, 27) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setRadioGroupEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun setSubmitEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 16) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSubmitEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    /**
     * BooleanStateCommand 12, distinct from setCheckoutEnabled (2) and setSubmitEnabled (16), so
     * each button state is kept on its own.
     */
    final override fun setPaymentEnabled(isEnabled: Boolean): Unit = (BooleanStateCommand(isEnabled, 12) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPaymentEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    final override fun enableDeleteAllCardsButton(isEnabled: Boolean): Unit = (BooleanViewCommand(isEnabled, 26) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.enableDeleteAllCardsButton(isEnabled) }

        viewCommands.afterApply(command)
    }

    /**
     * OrderTypeCommand is index 1 here and 0 in showMessageDialog. The same OrdersTab argument can
     * open either dialog, depending only on the index.
     */
    final override fun showPaymentDialog(orderType: OrdersTab): Unit = (OrderTypeCommand(orderType, 1) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPaymentDialog(orderType) }

        viewCommands.afterApply(command)
    }

    final override fun showMessageDialog(orderType: OrdersTab): Unit = (OrderTypeCommand(orderType, 0) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMessageDialog(orderType) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the index-free MvpPayloadCommand, here carrying an OrderCardsAdapter built by the
     * caller.
     */
    final override fun showPaymentResult(adapter: OrderCardsAdapter): Unit = (MvpPayloadCommand(
        adapter
    ) as ViewCommand<OrdersView>).let {
        viewCommands.beforeApply(it)

        if (hasNotView()) return

        views.forEach { view -> view.showPaymentResult(adapter) }

        viewCommands.afterApply(it)
    }

    final override fun setHintVisible(isVisible: Boolean): Unit = (BooleanViewCommand(isVisible, 24) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setHintVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * StringViewCommand 13. The message text is passed to each view as is, with no trimming or
     * empty check.
     */
    final override fun showInfoMessage(message: String): Unit = (StringViewCommand(message, 13) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showInfoMessage(message) }

        viewCommands.afterApply(command)
    }

    /**
     * SpannableTextCommand appears only here. The SpannableString keeps its spans because the same
     * object is handed to each view.
     */
    final override fun showAgreementText(text: SpannableString): Unit = (SpannableTextCommand(text, 0) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showAgreementText(text) }

        viewCommands.afterApply(command)
    }

    /**
     * ViewActionCommand carries the method name, the strategy class and an index. Under Moxy's
     * SkipStrategy a command is not kept in the queue, so calling this while no view is attached
     * does nothing for a view attached later.
     */
    final override fun addOrderTypeListener(): Unit = (ViewActionCommand("addOrderTypeListener", SkipStrategy::class.java, 6) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.addOrderTypeListener() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses its own command (index 7), separate from addOrderTypeListener (6), so an add followed
     * by a remove stays two separate steps, not one toggle.
     */
    final override fun removeOrderTypeListener(): Unit = (ViewActionCommand("removeOrderTypeListener", SkipStrategy::class.java, 7) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.removeOrderTypeListener() }

        viewCommands.afterApply(command)
    }

    /**
     * Index 8 of ViewActionCommand, and like the other action commands it carries no arguments to
     * the view.
     */
    final override fun resetAmountType(): Unit = (ViewActionCommand("resetAmountType", SkipStrategy::class.java, 8) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.resetAmountType() }

        viewCommands.afterApply(command)
    }

    /**
     * Index 9. With SkipStrategy, a keyboard hide requested while no view is attached is not
     * replayed.
     */
    final override fun hideKeyboard(): Unit = (ViewActionCommand("hideKeyboard", SkipStrategy::class.java, 9) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * BooleanViewCommand 28 drives the pull-to-refresh state, which is separate from showLoading
     * and setFullscreenProgress.
     */
    final override fun setRefreshing(isVisible: Boolean): Unit = (BooleanViewCommand(isVisible, 28) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setRefreshing(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * The URI stays a plain string here. Any parsing or failure on a malformed value happens in
     * the view's openUri, not in this class.
     */
    final override fun openUri(uriString: String): Unit = (StringViewCommand(uriString, 12) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openUri(uriString) }

        viewCommands.afterApply(command)
    }

    /**
     * ViewActionCommand index 29 follows the 6 to 9 run used by the other action calls. Like them
     * it passes SkipStrategy, so a refresh requested with no view attached is not kept for later.
     */
    final override fun refreshList(): Unit = (ViewActionCommand("refreshList", SkipStrategy::class.java, 29) as ViewCommand<OrdersView>).let { command ->
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.refreshList() }

        viewCommands.afterApply(command)
    }
}
