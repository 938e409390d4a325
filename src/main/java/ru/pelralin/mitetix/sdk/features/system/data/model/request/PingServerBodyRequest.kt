/*
 * Request with an empty body that only names its message type, srv_ping, for the server ping.
 */
package ru.pelralin.mitetix.sdk.features.system.data.model.request

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

internal class PingServerBodyRequest : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "srv_ping"
}
