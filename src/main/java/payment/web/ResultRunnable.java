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
                WebPaymentViewModel webPaymentViewModel = (WebPaymentViewModel) this.presenter.getViewModel();
                // The new state is assigned before loadOrder is called, in both branches.
                webPaymentViewModel.state = WebPaymentState.copy(webPaymentViewModel.state, 0, PaymentStatus.SUCCESS, null, false, null, 29);
                webPaymentViewModel.loadOrder();
                return;
            default:
                WebPaymentViewModel webPaymentViewModel2 = (WebPaymentViewModel) this.presenter.getViewModel();
                webPaymentViewModel2.state = WebPaymentState.copy(webPaymentViewModel2.state, 0, PaymentStatus.FAIL, null, false, null, 29);
                webPaymentViewModel2.loadOrder();
                return;
        }
    }
}
