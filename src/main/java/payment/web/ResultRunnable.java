package payment.web;

public final class ResultRunnable implements Runnable {
    public final int type;
    public final WebPaymentFragment presenter;

    public ResultRunnable(WebPaymentFragment webPaymentFragment, int i) {
        this.type = i;
        this.presenter = webPaymentFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 records SUCCESS and any other type records FAIL; both then reload the order.
        switch (this.type) {
            case 0:
                WebPaymentViewModel webPaymentViewModel = this.presenter.getViewModel();
                WebPaymentState state = webPaymentViewModel.getState();
                // The new state is assigned before loadOrder is called, in both branches.
                webPaymentViewModel.setState(state.copy(state.getNumberAttemptsPaidOrder(), PaymentStatus.SUCCESS, state.getUrl(), state.getOpenExternalIntentForPay(), state.getCurrentPaymentOrder()));
                webPaymentViewModel.loadOrder();
                return;
            default:
                WebPaymentViewModel webPaymentViewModel2 = this.presenter.getViewModel();
                WebPaymentState state2 = webPaymentViewModel2.getState();
                webPaymentViewModel2.setState(state2.copy(state2.getNumberAttemptsPaidOrder(), PaymentStatus.FAIL, state2.getUrl(), state2.getOpenExternalIntentForPay(), state2.getCurrentPaymentOrder()));
                webPaymentViewModel2.loadOrder();
                return;
        }
    }
}
