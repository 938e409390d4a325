/*
 * Wraps a typed request body into a ServerRequest together with an optional session id, card
 * serial, phone and region id, each defaulting to null.
 */
package ru.pelralin.mitetix.sdk.core.rest.requests.factory

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest

interface RequestFactory {
    fun<T: PelraLinMitetixBodyRequest> createRequest(
        body: T,
        sessionId: String? = null,
        cardSerial: String? = null,
        phone: String? = null,
        regionId: Long? = null
    ): ServerRequest<T>
}
