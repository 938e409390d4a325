/*
 * Handles a tap on a ticket in the payment screen's history list. It copies that ticket's card
 * number, tariff and price into the payment presenter, then hides the keyboard. The presenter's
 * tariffs list must already be loaded, because the ticket's tariff is found only by matching ids
 * within it.
 */
package soltania

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import logging.Logger

import ru.pelralin.mitetix.core.schemas.models.TicketPageRecord
import ru.pelralin.mitetix.ui.payment.PaymentFragment
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

class HistoryTicketClickListener(
    val fragment: PaymentFragment
) : AdapterView.OnItemClickListener
{
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long)
    {
        with(fragment.presenter) {
            // The as? cast leaves ticket null for any other item type, and the card number step is
            // then skipped.
            val ticket = (parent.getItemAtPosition(position) as? TicketPageRecord)
            Logger.log("PaymentViewPresenter.onHistoryTicketSelected | ticket:$ticket")

            //update card number
            ticket?.cardnumber?.also {
                fragment.presenter.setCardNumber(it)
            }

            //set tariff
            for (tariff in tariffs) {
                if (tariff.id == ticket?.lastrecordedtariffid) {
                    fragment.presenter.tariff = tariff
                    fragment.presenter.showTariffInfo()
                    // A missing price is parsed as an empty string. The first tariff with a
                    // matching id wins, and the loop stops there.
                    amount = PaymentViewPresenter.parsePrice(ticket!!.lastrecordedtariffprice ?: "")
                    updatePriceField()
                    showAmount()
                    break
                }
            }

            //remove focus
            fragment.activity?.let {
                it.currentFocus?.let { view ->
                    (it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

        }
    }
}
