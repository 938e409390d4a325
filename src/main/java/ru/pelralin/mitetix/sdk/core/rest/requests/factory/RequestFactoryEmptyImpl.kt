/*
 * Request factory that ignores its body, session, card, phone and region arguments and always
 * returns a new ServerRequest from its no-argument constructor.
 */
package ru.pelralin.mitetix.sdk.core.rest.requests.factory

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest

class RequestFactoryEmptyImpl : RequestFactory {

    override fun <T : PelraLinMitetixBodyRequest> createRequest(
        body: T,
        sessionId: String?,
        cardSerial: String?,
        phone: String?,
        regionId: Long?,
    ): ServerRequest<T> {
        return ServerRequest()
    }
}
