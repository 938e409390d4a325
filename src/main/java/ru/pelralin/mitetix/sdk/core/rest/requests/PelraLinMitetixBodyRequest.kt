package ru.pelralin.mitetix.sdk.core.rest.requests

/**
 * Базовый интерфейс для тел запросов
 */
interface PelraLinMitetixBodyRequest {
    /**
     * Each body implementation supplies its own message type string.
     */
    val msgType: String
}
