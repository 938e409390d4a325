/*
 * Empty request body that identifies a transaction confirmation by its message type alone.
 */
package ru.pelralin.mitetix.core.schemas.requests

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос подтверждения транзакции
 */
public class CardConfirmRequestBody : PelraLinMitetixBodyRequest {
    @Transient
    override var msgType: String = "cl_confirm"
}
