/*
 * Callback invoked by PaymentJsBridge that hands the payment outcome to the UI thread by posting a
 * ResultRunnable on the web view.
 */
package payment.web;

import ru.pelralin.mitetix.databinding.FragmentWebPaymentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultAction implements Function0<Object> {
    public final int type;
    public final FragmentWebPaymentBinding binding;
    public final WebPaymentFragment fragment;

    public ResultAction(FragmentWebPaymentBinding binding, WebPaymentFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 posts the success runnable (type 0); any other type posts the failure runnable
        // (type 1), keeping view-model changes off the bridge thread.
        switch (this.type) {
            case 0:
                this.binding.webView.post(new ResultRunnable(this.fragment, 0));
                break;
            default:
                this.binding.webView.post(new ResultRunnable(this.fragment, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
