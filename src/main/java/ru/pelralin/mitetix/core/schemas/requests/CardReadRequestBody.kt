package ru.pelralin.mitetix.core.schemas.requests

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос считывания уровня безопасности, активной связки и сервисов карты Тройка
 */
public class CardReadRequestBody : PelraLinMitetixBodyRequest {

    @Transient
    override var msgType: String = "cl_read"

    /**
     * Only msgType is printed, since this body has no other fields.
     */
    override fun toString(): String {
        return "CardReadRequestBody(msgType='$msgType')"
    }
}
