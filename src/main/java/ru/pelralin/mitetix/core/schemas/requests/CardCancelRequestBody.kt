package ru.pelralin.mitetix.core.schemas.requests

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос отмены транзакции превышение времени на транзакцию или оплата не прошла
 */
public class CardCancelRequestBody : PelraLinMitetixBodyRequest {
    /**
     * The message type is the only thing that tells this body apart from the confirm request.
     */
    @Transient
    override var msgType: String = "cl_cancel"
}
