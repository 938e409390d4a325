package ru.pelralin.mitetix.ui.payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import payment.web.WebPaymentFragment
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer
import stubs.webview.ShadowPageWebView

// Steps of the buying job that its tests share: a user's taps, and the stand-in bank page.

/** The visible view under [root] that shows [text]. */
fun viewWithText(root: View, text: String): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** A user's tap, a moment after the last one (the app ignores taps closer than 600 ms). */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps what shows [text] under [root], or its list row when it is in a list. */
fun tapText(root: View, text: String) {
    var view = awaitMain { viewWithText(root, text) }
    while (view.parent is View && view.parent !is RecyclerView && !view.isClickable) view = view.parent as View
    tap(view)
}

/** Waits for [text] on the activity's screen (a snackbar included). */
fun MainActivity.awaitText(text: String) = awaitMain { text.takeIf { visibleTexts(window.decorView).contains(it) } }

/** From the main screen of a logged-in user without a read card: continue without a number, then "buy". */
fun MainActivity.openPaymentFromMain(): PaymentFragment {
    val main = awaitScreen<MainFragment>()
    tap(main.requireBinding().btnContinueWithoutNumber)
    tap(main.requireBinding().btnBuyTicket)
    val payment = awaitScreen<PaymentFragment>()
    awaitMain { payment.requireBinding().tvTariffName.text.takeIf { it.isNotEmpty() } }
    return payment
}

/** Types the card number and the amount, taps "pay" and returns the bank page the app opens. */
fun MainActivity.payOnBankPage(payment: PaymentFragment, cardNumber: String, amount: String? = null): ShadowPageWebView {
    with(payment.requireBinding()) {
        cardNumberInput.setText(cardNumber)
        amount?.let { inputAmountContainer.etPrice.setText(it) }
        tap(payButton)
    }
    return bankPage(awaitScreen<WebPaymentFragment>())
}

/** The bank page on the web payment screen, once it has loaded. */
fun bankPage(web: WebPaymentFragment): ShadowPageWebView {
    val page = Shadow.extract<ShadowPageWebView>(web.requireBinding().webView)
    awaitMain { page.pageUrl }
    return page
}

/** The order the bank page is for. */
val ShadowPageWebView.orderId: Long
    get() = pageUrl.substringAfter("order=").toLong()

/** How many times the app has asked the server for the order. */
fun orderLoads() = StubServer.state().requestLog().count { it == "app_get_order" }

/** Runs the main looper with the clock going on a second at a time (the app polls the order every 10 s). */
fun <T> awaitWhileTimePasses(value: () -> T?): T = awaitMain(30_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    value()
}
