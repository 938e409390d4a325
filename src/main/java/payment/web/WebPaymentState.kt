/*
 * Serializable data class for the web payment flow's state; OrderStatusHandler replaces it through
 * copy instead of mutating it.
 */
package payment.web

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData

data class WebPaymentState(
    val numberAttemptsPaidOrder: Int,
    val paymentStatus: PaymentStatus,
    val url: String?,
    val openExternalIntentForPay: Boolean,
    val currentPaymentOrder: OrderByIdData?
) : Serializable
