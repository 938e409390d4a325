/*
 * Models the JSON body of an "app_auth_confirm" request, which carries five optional string
 * fields, each null by default.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class VerifyLoginByPhoneBodyRequest internal constructor(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "codePublic") val codePublic: String? = null,
    @Json(name = "registrationId") val registrationId: String? = null,
    @Json(name = "codeSecret") val codeSecret: String? = null,
    @Json(name = "keyPublic") val keyPublic: String? = null,
) : PelraLinMitetixBodyRequest {
    /**
     * Unlike the login body, msgType is mutable, but transient still keeps it out of the
     * serialized fields.
     */
    @Transient
    override var msgType: String = "app_auth_confirm"
}
