/*
 * Routes WebView callbacks to one of three hosts chosen by mode: a support-chat fragment (0), a
 * chat view (1) or a payment fragment (2). Mode 1 turns link taps into chat events. Mode 2 sends
 * bank and intent links out of the WebView and copies page progress and payment status into the
 * fragment's view model. Mode 0 hides the support spinner and reports load errors. Any other mode,
 * and any callback a mode does not handle, falls through to default WebViewClient behaviour, and
 * every cast assumes the host matches its mode.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.config2.ContactUrls
import com.sofit.onlinechatsdk.ChatView
import payment.web.PaymentStatus
import payment.web.UrlEvent
import payment.web.WebPaymentFragment
import payment.web.WebPaymentViewModel
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetSupportUrl
import ru.pelralin.mitetix.ui.supportService.SupportServiceFragment
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceView
import org.json.JSONObject

class HostWebViewClient : WebViewClient {

    val mode: Int
    val host: Any?

    // ChatView mode
    constructor(chatView: ChatView) {
        // Fixes mode to 1, so only shouldOverrideUrlLoading reacts for a chat view.
        this.mode = 1
        this.host = chatView
    }

    // Fragment mode
    constructor(fragment: Fragment, mode: Int) {
        // The caller picks the mode, and each callback casts host to the type that belongs to it:
        // SupportServiceFragment for 0, WebPaymentFragment for 2.
        this.mode = mode
        this.host = fragment
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (mode) {
            1 -> { // ChatView
                val chatView = host as ChatView? ?: return false
                val payload = JSONObject()
                // Throws if request is null; the link goes out as JSON of the form {"link": url},
                // and if put fails the event is still sent with an empty object.
                val link = request!!.url.toString()
                try { payload.put("link", link) } catch (e: Exception) { }
                chatView.sendEvent("linkPressed", payload.toString())
                true
            }
            2 -> { // WebPaymentView
                val viewModel = (host as WebPaymentFragment).viewModel
                val url = request?.url?.toString() ?: ""
                // These are substring checks: a URL containing "intent" anywhere, or one starting
                // with "bank" that also contains the payment host, is handed off instead of
                // loaded.
                val isIntent = url.contains("intent")
                val isBank = url.contains("qr.nspk.ru") && url.startsWith("bank")
                if (isIntent || isBank) {
                    viewModel.setLoading(true)
                    // Setting the external-open flag keeps onPageFinished from clearing the
                    // spinner, and status stays pending until a success page starts.
                    viewModel.state = viewModel.state.copy(
                        openExternalIntentForPay = true,
                        paymentStatus = PaymentStatus.PENDING
                    )
                    // Publishing the URL lets the fragment's observer open it, and returning true
                    // stops the WebView from loading it.
                    viewModel.events.value = UrlEvent(url)
                    true
                } else {
                    // Ordinary pages load in the WebView, and onPageFinished clears the spinner
                    // afterwards.
                    viewModel.setLoading(true)
                    false
                }
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            2 -> { // WebPaymentView
                super.onPageStarted(view, url, favicon)
                val viewModel = (host as WebPaymentFragment).viewModel
                val pageUrl = url ?: ""
                viewModel.setLoading(true)
                viewModel.state = viewModel.state.copy(url = pageUrl)
                // Every page start whose URL contains "success" marks the payment done and reloads
                // the order, so it can run more than once.
                if (pageUrl.contains("success")) {
                    viewModel.state = viewModel.state.copy(paymentStatus = PaymentStatus.SUCCESS)
                    viewModel.loadOrder()
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            2 -> { // WebPaymentView
                super.onPageFinished(view, url)
                val viewModel = (host as WebPaymentFragment).viewModel
                // The spinner stays while a bank app is being opened.
                val bankOpened: Boolean = viewModel.state.openExternalIntentForPay
                if (!bankOpened) viewModel.setLoading(false)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            0 -> { // SupportServiceFragment
                val frag = host as SupportServiceFragment
                val presenter = frag.presenter
                val resourceUrl = url ?: ""
                // The spinner hides at once if the configured support URL is a known contact URL.
                // Otherwise it hides only when the chat status endpoint loads without "?rnd=".
                // This runs again for each loaded resource.
                val contactUrl = PelraLinMitetixGetSupportUrl().execute()
                if (ContactUrls.CONTACT_URLS.contains(contactUrl)) {
                    (presenter.viewState as SupportServiceView).showLoading(false)
                } else if (resourceUrl.contains("https://node-ya17.jivosite.com/widget/status/") && !resourceUrl.contains("?rnd=")) {
                    (presenter.viewState as SupportServiceView).showLoading(false)
                }
            }
            else -> super.onLoadResource(view, url)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            0 -> { // SupportServiceFragment
                val frag = host as SupportServiceFragment
                // A network error on any request in the support chat shows the chat error.
                frag.presenter.showSupportChatError()
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (mode) {
            0 -> { // SupportServiceFragment
                val frag = host as SupportServiceFragment
                frag.presenter.showSupportChatError()
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }
}
