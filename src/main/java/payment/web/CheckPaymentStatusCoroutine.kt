/*
 * Asks the view model to reload the order, first waiting ten seconds unless this is the first
 * call.
 */
package payment.web

import kotlinx.coroutines.delay

internal suspend fun checkPaymentStatus(isFirstCall: Boolean, viewModel: WebPaymentViewModel) {
    if (!isFirstCall) {
        delay(10000)
    }
    viewModel.loadOrder()
}
