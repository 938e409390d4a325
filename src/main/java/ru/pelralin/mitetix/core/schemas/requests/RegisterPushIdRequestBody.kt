/*
 * Push registration request. @JsonClass(generateAdapter = true) makes Moshi use
 * RegisterPushIdRequestBodyJsonAdapter, which writes only registrationId.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
class RegisterPushIdRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "registrationId")
    var registrationId: String? = null

    @Transient
    override var msgType: String = "app_register_id"
}
