/*
 * On a back-key press, acts only on key-down: it pops the view model's navigator to its root and
 * consumes the event. All other key events are left unhandled by returning false.
 */
package payment.web

import android.view.KeyEvent
import android.view.View

internal class WebPaymentBackKeyListener(
    private val fragment: WebPaymentFragment,
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.requireViewModel().navigator!!.popToRoot()
            true
        } else {
            false
        }
    }
}
