/*
 * Implements RequestFactory by ignoring every argument, including the body, and returning a
 * ServerRequest built with its no-argument constructor.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory

// Заглушка фабрики: всегда возвращает пустой запрос
class RequestFactoryEmptyImpl : RequestFactory {
    override fun <T : PelraLinMitetixBodyRequest> createRequest(
        body: T,
        sessionId: String?,
        cardSerial: String?,
        phone: String?,
        regionId: Long?
    ): ServerRequest<T> {
        return ServerRequest()
    }
}
