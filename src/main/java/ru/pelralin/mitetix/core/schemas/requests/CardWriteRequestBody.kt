package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос добавления услуги/услуг на карту Тройка.
 */
public class CardWriteRequestBody : PelraLinMitetixBodyRequest {

    /**
     * Transient keeps msgType out of the JSON. serviceId is sent under the key "id", not
     * "serviceId".
     */
    @Transient
    override var msgType: String = "cl_write"

    /**
     * ID услуг, выбранных пользователем при оплате заказа.
     */
    @Json(name = "id")
    public var serviceId: Int? = null

    /**
     * Идентификатор заказа Тройка в нашей системе
     */
    @Json(name = "orderTariffId")
    public var orderTariffId: Long? = null
}
