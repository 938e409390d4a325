/*
 * Forwards the presenter's view calls to the attached views. Each method wraps its arguments in a
 * command and passes it to beforeApply. It returns at once when no view is attached. Otherwise it
 * calls every view in views and then passes the same command to afterApply.
 */
package ru.pelralin.mitetix.ui.paymentOrganization.mvp

import lf.ShowLoadingCommand
import moxy.viewstate.MvpViewState
import rd.LoadPaymentUrlCommand

class `PaymentOrganizationView$$State` : MvpViewState<PaymentOrganizationView>(), PaymentOrganizationView {
    override fun showLoading(isLoading: Boolean) {
        viewCommands.run {
            val command = ShowLoadingCommand(isLoading)
            beforeApply(command)
            // With no view attached, the method returns here, so neither the views nor afterApply
            // see the command.
            if (hasNotView()) return
            views.forEach {
                it.showLoading(isLoading)
            }
            afterApply(command)
        }
    }

    override fun loadPaymentUrl(paymentUrl: String) {
        viewCommands.run {
            val command = LoadPaymentUrlCommand(paymentUrl)
            beforeApply(command)
            if (hasNotView()) return
            views.forEach {
                it.loadPaymentUrl(paymentUrl)
            }
            afterApply(command)
        }
    }
}
