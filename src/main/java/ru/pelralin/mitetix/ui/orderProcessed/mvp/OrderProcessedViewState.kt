/*
 * Wraps each OrderProcessedView call in a Moxy command, lets the command buffer record it, then
 * forwards the call to every attached view. Every method follows the same order: build the
 * command, call beforeApply, return early when no view is attached, loop over the views, call
 * afterApply. Boolean and string calls use BooleanViewCommand or StringViewCommand with an integer
 * tag. The two adapter setters use MvpPayloadCommand, and the three info calls use
 * OrderDataCommand with an integer first argument. The file-level suppression covers the unchecked
 * casts of these commands to ViewCommand<OrderProcessedView>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.orderProcessed.mvp

import app.mapactions.BooleanViewCommand
import app.mapactions.StringViewCommand
import app.presenter.callbacks.MvpPayloadCommand
import app.presenter.callbacks.OrderDataCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import orders.InvoiceItemAdapter
import orders.OrdersAdapter

/**
 * The presenter's viewState is an instance of this class, so each presenter call arrives here
 * before it reaches the fragment.
 */
class `OrderProcessedView$$State` : MvpViewState<OrderProcessedView>(), OrderProcessedView {
    override fun setTopBlockVisible(visible: Boolean) {
        // The integer is passed to BooleanViewCommand unchanged. The five boolean methods use 2,
        // 1, 5, 4 and 3, one value each.
        val command: ViewCommand<OrderProcessedView> = BooleanViewCommand(visible, 2) as ViewCommand<OrderProcessedView>
        // beforeApply runs before the view check, so the command strategy sees the command even
        // when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the method ends here, and afterApply is never called for this
        // command.
        if (hasNotView()) return
        // views can hold more than one attached view, and each one receives the same call.
        for (view in views) {
            view.setTopBlockVisible(visible)
        }
        // This is reached only after at least one view has received the call.
        viewCommands.afterApply(command)
    }

    override fun setButtonVisible(visible: Boolean) {
        val command: ViewCommand<OrderProcessedView> = BooleanViewCommand(visible, 1) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setButtonVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setPaymentBlockVisible(visible: Boolean) {
        val command: ViewCommand<OrderProcessedView> = BooleanViewCommand(visible, 5) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPaymentBlockVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showPrice(price: String) {
        // showPrice and showLoading both pass 4, but to different command classes.
        val command: ViewCommand<OrderProcessedView> = StringViewCommand(price, 4) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPrice(price)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(visible: Boolean) {
        val command: ViewCommand<OrderProcessedView> = BooleanViewCommand(visible, 4) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setItemsAdapter(adapter: InvoiceItemAdapter) {
        // Each attached view receives the same adapter object the presenter passed in.
        val command: ViewCommand<OrderProcessedView> = MvpPayloadCommand(adapter) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setItemsAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    override fun setNextButtonVisible(visible: Boolean) {
        val command: ViewCommand<OrderProcessedView> = BooleanViewCommand(visible, 3) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setNextButtonVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setProductsAdapter(adapter: OrdersAdapter) {
        val command: ViewCommand<OrderProcessedView> = MvpPayloadCommand(adapter) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setProductsAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    override fun showCompanyInfo(name: String, vatNumber: String) {
        // The first argument is 1 here, 0 in showDeliveryInfo and 2 in showPaymentInfo, followed
        // by the two strings.
        val command: ViewCommand<OrderProcessedView> = OrderDataCommand(1, name, vatNumber) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCompanyInfo(name, vatNumber)
        }
        viewCommands.afterApply(command)
    }

    override fun showDeliveryInfo(deliveryType: String, deliveryAddress: String) {
        val command: ViewCommand<OrderProcessedView> = OrderDataCommand(0, deliveryType, deliveryAddress) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeliveryInfo(deliveryType, deliveryAddress)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        // openUrl also goes through the command path, so a URL requested while no view is attached
        // is never opened.
        val command: ViewCommand<OrderProcessedView> = StringViewCommand(url, 3) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun showPaymentInfo(paymentMethod: String, payBefore: String) {
        val command: ViewCommand<OrderProcessedView> = OrderDataCommand(2, paymentMethod, payBefore) as ViewCommand<OrderProcessedView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPaymentInfo(paymentMethod, payBefore)
        }
        viewCommands.afterApply(command)
    }
}
