/*
 * Records the payment outcome in the web payment view model and then reloads the order. Type 0
 * marks SUCCESS and any other type marks FAIL.
 */
package payment.web;

public final class ResultRunnable implements Runnable {
    public final int type;
    public final WebPaymentFragment fragment;

    public ResultRunnable(WebPaymentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                WebPaymentViewModel viewModel = this.fragment.getViewModel();
                WebPaymentState state = viewModel.getState();
                // copy keeps the attempt count, URL, open-external value and current order,
                // changing only the status.
                viewModel.setState(state.copy(state.getNumberAttemptsPaidOrder(), PaymentStatus.SUCCESS, state.getUrl(), state.getOpenExternalIntentForPay(), state.getCurrentPaymentOrder()));
                // loadOrder runs only after the new state has been set.
                viewModel.loadOrder();
                return;
            default:
                WebPaymentViewModel failedViewModel = this.fragment.getViewModel();
                WebPaymentState failedState = failedViewModel.getState();
                failedViewModel.setState(failedState.copy(failedState.getNumberAttemptsPaidOrder(), PaymentStatus.FAIL, failedState.getUrl(), failedState.getOpenExternalIntentForPay(), failedState.getCurrentPaymentOrder()));
                failedViewModel.loadOrder();
                return;
        }
    }
}
