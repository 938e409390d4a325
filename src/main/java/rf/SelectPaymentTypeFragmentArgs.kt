/*
 * Holds the order tab and an optional order builder as a Serializable value, with equality, hash
 * and text built from both fields.
 */
package rf

import app.orders.ui.OrdersTab
import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams

class SelectPaymentTypeFragmentArgs(
    val orderType: OrdersTab,
    val order: CreateOrderParams.Builder?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectPaymentTypeFragmentArgs) return false
        else {
            if (this.orderType !== other.orderType) return false
            if (this.order != other.order) return false
            return true
        }
    }

    /**
     * A null order adds 0, so the hash is then just orderType's hash times 31.
     */
    override fun hashCode(): Int {
        val result = this.orderType.hashCode() * 31
        return (this.order?.hashCode() ?: 0) + result
    }

    override fun toString(): String {
        return "SelectPaymentTypeFragmentArgs(orderType=${this.orderType}, order=${this.order})"
    }
}
