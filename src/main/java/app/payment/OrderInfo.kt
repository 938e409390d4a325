package app.payment

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData

/**
 * Arguments of the payment result screen: the outcome, the order as last loaded (null when it
 * could not be loaded) and the order's parameters, kept to repeat the order.
 */
data class OrderInfo(
    val status: PaymentStatus,
    val order: OrderByIdData?,
    val builder: CreateOrderParams.Builder
) : Serializable
