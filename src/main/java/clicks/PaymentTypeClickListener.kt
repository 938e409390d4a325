package clicks

import android.view.View
import androidx.core.os.bundleOf
import app.args.OrderParams
import app.observers.ArgScreen
import app.orders.ui.OrdersTab
import args.SelectDeliveryMethodArgs
import ru.pelralin.mitetix.ui.selectPaymentType.SelectPaymentTypeFragment

/**
 * Kind 0 is payment by bank card, any other kind payment by invoice. New cards go on to the
 * delivery choice with the payment type; a top-up goes on to the paying organisation.
 */
class PaymentTypeClickListener(
    val fragment: SelectPaymentTypeFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = fragment.presenter
        val args = presenter.arguments
        val order = args.order ?: return
        when (args.orderType) {
            OrdersTab.ORDER_CARD -> presenter.router.pushFragment(
                ArgScreen(bundleOf("data" to SelectDeliveryMethodArgs(kind == 0, order)), 6)
            )
            OrdersTab.TOP_UP_CARDS -> presenter.router.pushFragment(
                ArgScreen(bundleOf("data" to OrderParams(args.orderType, order)), 3)
            )
        }
    }
}
