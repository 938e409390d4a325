/*
 * Request body for the server ping with no fields; it only supplies the srv_ping message type.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.model.request

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

internal class PingServerBodyRequest : PelraLinMitetixBodyRequest {

    override val msgType: String
        get() = "srv_ping"
}
