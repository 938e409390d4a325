package payment.web;

import ru.pelralin.mitetix.databinding.FragmentWebPaymentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultAction implements Function0<Object> {
    public final int type;
    public final FragmentWebPaymentBinding binding;
    public final WebPaymentFragment presenter;

    public ResultAction(FragmentWebPaymentBinding fragmentWebPaymentBinding, WebPaymentFragment webPaymentFragment, int i) {
        this.type = i;
        this.binding = fragmentWebPaymentBinding;
        this.presenter = webPaymentFragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 ends in SUCCESS; every other type ends in FAIL.
        switch (this.type) {
            case 0:
                // Posted through the WebView because script bridge calls arrive off the UI thread.
                this.binding.webView.post(new ResultRunnable(this.presenter, 0));
                break;
            default:
                this.binding.webView.post(new ResultRunnable(this.presenter, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
