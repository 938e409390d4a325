package payment.web

import app.coroutine.delay

internal suspend fun checkPaymentStatus(isFirstCall: Boolean, viewModel: WebPaymentViewModel) {
    if (!isFirstCall) {
        delay(10000)
    }
    viewModel.getOrderById()
}
