/*
 * Handles the two LiveData streams of the web payment screen, with kind selecting which one. Kind
 * 0 receives PaymentEvent values. A MessageEvent hides the soft keyboard, registers a JavaScript
 * bridge named "Android" that has success and failure ResultActions, loads the message as a URL
 * and focuses the web view. A UrlEvent opens its URL outside the app and reports failures to the
 * view model. Any other kind receives a Boolean that shows or hides the centred loading overlay.
 */
package payment.web

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.core.IntentHelper
import app.core.ViewUtils

internal class WebPaymentEventHandler(
    private val fragment: WebPaymentFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(update: Any?) {
        when (kind) {
            0 -> {
                // A value of any other type makes this cast throw.
                val paymentEvent: PaymentEvent = update as PaymentEvent
                when (paymentEvent) {
                    is MessageEvent -> fragment.apply {
                        // Hide the soft keyboard if some view currently holds the focus.
                        val currentActivity = activity
                        if (currentActivity != null && currentActivity.currentFocus != null) {
                            val manager = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            // Re-reading currentFocus here relies on it still being non-null after
                            // the check just above.
                            manager?.hideSoftInputFromWindow(currentActivity.currentFocus!!.windowToken, 0)
                        }
                        val binding = requireBinding()
                        val webView = binding.webView
                        val successAction = ResultAction(binding, fragment, 0)
                        val failAction = ResultAction(binding, fragment, 1)
                        val jsBridge = PaymentJsBridge(requireContext(), successAction, failAction)
                        // The bridge is added before loadUrl, so the loaded page can see the
                        // "Android" object; on Android an added interface becomes visible only
                        // from the next page load.
                        requireBinding().webView.addJavascriptInterface(jsBridge, "Android")
                        // The event's message field is used as the URL to load.
                        webView.loadUrl(paymentEvent.message)
                        webView.requestFocus()
                    }
                    is UrlEvent -> IntentHelper.openUrl(
                        context = fragment.requireActivity(),
                        url = paymentEvent.url,
                        onError = fragment.requireViewModel()::onOpenIntentError
                    )
                }
            }
            else -> {
                // A null or non-Boolean update makes this cast throw.
                ViewUtils.setVisible(
                    fragment.requireBinding().includedCenterLoading.root,
                    update as Boolean
                )
            }
        }
    }
}
