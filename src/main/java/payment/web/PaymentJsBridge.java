/*
 * Exposes two methods to page JavaScript that report the payment outcome by running the success or
 * the error ResultAction.
 */
package payment.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

public final class PaymentJsBridge {
    public final ResultAction onError;
    public final ResultAction onSuccess;

    public PaymentJsBridge(Context context, ResultAction onSuccess, ResultAction onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * Bridge calls arrive on a WebView background thread, which is why the actions post to the
     * view.
     */
    @JavascriptInterface
    public final void pelraLinPaymentError(@Nullable String error) {
        this.onError.invoke();
    }

    @JavascriptInterface
    public final void pelraLinPaymentSuccess() {
        this.onSuccess.invoke();
    }
}
