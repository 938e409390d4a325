package app.ui.click

import android.view.View
import app.navigation.NavigationTarget
import app.payment.PaymentStatus
import ru.pelralin.mitetix.ui.paymentCompleted.PaymentCompletedFragment

/**
 * Buttons of the payment result screen: action 0 is the positive button, any other value the
 * negative one.
 */
class ActionClickListener(
    val fragment: PaymentCompletedFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = fragment.presenter
        when (action) {
            // A paid ticket is written: on this card when the device has NFC, else at a terminal.
            // Any other outcome offers to make the order again.
            0 -> if (presenter.orderInfo.status == PaymentStatus.TARIFF_PAID) {
                presenter.navigateTo(
                    if (presenter.hasNfc) NavigationTarget.TO_MAIN_SCREEN else NavigationTarget.TO_TERMINALS_SCREEN
                )
            } else {
                presenter.createOrder()
            }
            // The negative button goes back to the main screen.
            else -> fragment.refresh()
        }
    }
}
