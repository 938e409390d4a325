/*
 * Request body for the "app_auth_confirm" message with five optional strings, each under a JSON
 * key of the same name; msgType is fixed at construction and cannot be reassigned from outside the
 * class.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class VerifyLoginByPhoneBodyRequest(
    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "codePublic")
    val codePublic: String? = null,

    @Json(name = "registrationId")
    val registrationId: String? = null,

    @Json(name = "codeSecret")
    val codeSecret: String? = null,

    @Json(name = "keyPublic")
    val keyPublic: String? = null
) : PelraLinMitetixBodyRequest {
    @Transient
    override var msgType: String = "app_auth_confirm"
        private set
}
