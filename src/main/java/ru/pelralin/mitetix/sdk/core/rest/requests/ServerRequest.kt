package ru.pelralin.mitetix.sdk.core.rest.requests

import com.squareup.moshi.Json

/**
 * Вспомогательный класс для работы с сервером
 */
data class ServerRequest<T>(
    @Json(name = "message")
    val message: MessageRequest<T> = MessageRequest()
)
