/*
 * Request body for the "app_auth" message, carrying an optional token and its type, each read and
 * written under the JSON key of the same name.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class LoginByPhoneBodyRequest(
    @Json(name = "token")
    val token: String? = null,

    @Json(name = "tokenType")
    val tokenType: String? = null
) : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_auth"
}
