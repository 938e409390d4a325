/*
 * Moxy view state for PaymentMethodView. setAdapter wraps the adapter in a MvpPayloadCommand and
 * hands it to viewCommands.beforeApply. If views are attached, it calls setAdapter on each one and
 * then afterApply. With no view attached, it returns right after beforeApply and skips afterApply.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.paymentMethod.mvp

import app.presenter.callbacks.MvpPayloadCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import app.paymentmethod.PaymentMethodAdapter

class `PaymentMethodView$$State` : MvpViewState<PaymentMethodView>(), PaymentMethodView {

    override fun setAdapter(adapter: PaymentMethodAdapter) {

        val viewCommand = MvpPayloadCommand(adapter) as ViewCommand<PaymentMethodView>
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views
            .forEach { view ->
                view.setAdapter(adapter)
            }
        viewCommands.afterApply(viewCommand)
    }
}
