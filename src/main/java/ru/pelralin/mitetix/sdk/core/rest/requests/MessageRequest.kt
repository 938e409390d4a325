package ru.pelralin.mitetix.sdk.core.rest.requests

import com.squareup.moshi.Json

/**
 * Сообщение
 */
data class MessageRequest<T>(
    /** Заголовок запроса */
    @Json(name = "head")
    val head: HeadRequest = HeadRequest(),

    /** Тело запроса */
    @Json(name = "body")
    val body: T? = null
)
