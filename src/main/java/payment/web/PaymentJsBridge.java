package payment.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

public final class PaymentJsBridge {
    public final ResultAction onError;
    public final ResultAction onSuccess;

    /**
     * The context argument is never stored.
     */
    public PaymentJsBridge(Context context, ResultAction resultAction, ResultAction resultAction2) {
        this.onSuccess = resultAction;
        this.onError = resultAction2;
    }

    /**
     * Called from page script; the error text is ignored.
     */
    @JavascriptInterface
    public final void pelraLinPaymentError(@Nullable String str) {
        this.onError.invoke();
    }

    /**
     * Called from page script; takes no arguments.
     */
    @JavascriptInterface
    public final void pelraLinPaymentSuccess() {
        this.onSuccess.invoke();
    }
}
