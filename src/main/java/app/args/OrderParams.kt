package app.args

import app.orders.ui.OrdersTab
import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams

/**
 * Arguments of the organisation list: the kind of order and its still unbuilt parameters.
 */
data class OrderParams(
    val orderType: OrdersTab,
    val order: CreateOrderParams.Builder
) : Serializable {

    fun toCreateOrderParamsBuilder(): CreateOrderParams.Builder = order
}
