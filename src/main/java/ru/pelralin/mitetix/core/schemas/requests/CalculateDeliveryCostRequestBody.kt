/*
 * Holds the delivery-cost query fields, both nullable, under the JSON names set by @Json.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос на расчет стоимости доставки
 */
public class CalculateDeliveryCostRequestBody : PelraLinMitetixBodyRequest {
    /**
     * Способ доставки
     */
    @Json(name = "deliveryVariantID")
    public var deliveryVariantID: String? = null

    /**
     * Стоимость заказа Тройки
     */
    @Json(name = "amount")
    public var amount: Int? = null

    /**
     * Transient, so the message type is kept out of the serialized JSON body.
     */
    @Transient
    override var msgType: String = "app_get_delivery_price"
}
