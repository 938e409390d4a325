package ru.pelralin.mitetix.sdk.core.rest.requests

import com.squareup.moshi.Json

data class HeadRequest(
    /** Тип сообщения */
    @Json(name = "type")
    val msgType: String? = null,

    /** Серийный номер терминала */
    @Json(name = "terminalId")
    val termSerial: String? = null,

    /** Серийный номер сообщения с терминала */
    @Json(name = "serial")
    val serial: String? = null,

    /** Дата и время отправки сообщения */
    @Json(name = "time")
    val time: String? = null,

    /** Идентификатор сессии */
    @Json(name = "sessionId")
    val sessionId: String? = null,

    /** Номер телефона пользователя */
    @Json(name = "phone")
    val phone: String? = null,

    /** Идентификатор языка */
    @Json(name = "languageId")
    val languageId: String? = null,

    /** Список тегов */
    @Json(name = "featureTags")
    val featureTags: List<String>? = null,

    /** Идентификатор региона */
    @Json(name = "regionId")
    val regionId: Long? = null
)
