package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос передачи ошибки платежного шлюза
 */
@JsonClass(generateAdapter = true)
public class CardErrorRequestBody : PelraLinMitetixBodyRequest {

    /**
     * Transient keeps msgType out of the JSON; the adapter writes only errorTrace and errorType.
     */
    @Transient
    override var msgType: String = "cl_error"

    /**
     * Код ошибки платежного шлюза
     */
    @Json(name = "errorType")
    public var errorType: Long? = null

    /**
     * Массив кодов ошибок платежного шлюза
     */
    @Json(name = "errorTrace")
    public var errorTrace: List<String>? = null
}
