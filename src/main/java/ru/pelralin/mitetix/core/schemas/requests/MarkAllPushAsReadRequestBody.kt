/*
 * Request with no JSON fields whose only content is the transient msgType "app_set_push_read_all".
 */
package ru.pelralin.mitetix.core.schemas.requests

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class MarkAllPushAsReadRequestBody : PelraLinMitetixBodyRequest {

    @Transient
    override var msgType: String = "app_set_push_read_all"
}
