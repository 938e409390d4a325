/*
 * Request body with a debug message and a type string, whose message type app_debug is marked
 * @Transient.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import ru.pelralin.mitetix.core.schemas.enums.SendDebugInfoType
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class SendDebugInfoRequestBody: PelraLinMitetixBodyRequest {
    @Json(name = "message") var message: String? = null
    @Json(name = "type") var type: String? = null
    @Transient override var msgType = "app_debug"

    /**
     * Overloads the String setter and stores the enum's identifier in type.
     */
    fun setType(type: SendDebugInfoType) {
        this.type = type.identifier
    }
}
