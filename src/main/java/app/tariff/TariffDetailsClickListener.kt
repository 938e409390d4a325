/*
 * Handles a click in the tariff details sheet for a service that may be null. The direct path
 * hands the service to the fragment's selectLocation callback. The other path builds a
 * return-ticket dialog whose parameters carry a CardServiceAction made from the same fragment and
 * service, and shows it over the fragment's activity.
 */
package app.tariff

import android.view.View
import app.crash.CompositeSecurityHelper
import app.util.BaseHelper
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment

internal class TariffDetailsClickListener(
    private val fragment: TariffDetailsBottomSheetDialogFragment,
    private val service: CardAvailableService?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Mode 0 calls the callback right away; any other mode asks for confirmation first.
        when (mode) {

            0 -> {
                // A null service makes this branch do nothing.
                this@TariffDetailsClickListener.service?.let { this.fragment.callbacks.selectLocation(it) }
            }

            else -> {

                val serviceParameter = this@TariffDetailsClickListener.service

                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this path needs the click to arrive while it is.
                val activity = fragment.requireActivity()
                val activityContext = fragment.requireActivity()

                val returnTicketDialog = CompositeSecurityHelper(
                    title = activityContext.getString(R.string.question_return_ticket),
                    message = activityContext.getString(
                        R.string.message_funds_for_ticket_will_be_returned_card
                    ),
                    negativeButtonTitle = activityContext.getString(R.string.cancel),
                    positiveButtonTitle = activityContext.getString(R.string.button_return_ticket),
                    tag = 100,
                ).apply {
                    // The service goes in even when null, and the dialog is shown either way.
                    parameters = CardServiceAction(
                        this@TariffDetailsClickListener.fragment,
                        serviceParameter,
                        0,
                    )
                }

                BaseHelper.showDialog(activity, returnTicketDialog)
            }
        }
    }
}
