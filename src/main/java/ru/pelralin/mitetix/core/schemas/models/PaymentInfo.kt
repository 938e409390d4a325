/*
 * Mutable payment body mapped by its @Json names. Unset fields stay null, except type, currencyId
 * and quantity, which start as the OWN_CARD identifier, "RUB" and 1.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.enums.OrderType

class PaymentInfo : Serializable {
    @Json(name = "amount")
    var amount: Float? = null

    @Json(name = "cardTypeId")
    var cardTypeId: Int? = null

    @Json(name = "cardNumber")
    var cardNumber: String? = null

    @Json(name = "tariffId")
    var tariffId: Int? = null

    @Json(name = "type")
    var type: String? = OrderType.OWN_CARD.identifier

    @Json(name = "currencyId")
    var currencyId: String? = "RUB"

    @Json(name = "quantity")
    var quantity: Int? = 1

    /**
     * Stores only the enum's identifier, so type stays a plain JSON string.
     */
    fun setOrderType(type: OrderType) {
        this.type = type.identifier
    }
}
