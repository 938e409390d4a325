/*
 * Models the JSON body of an "app_auth" request, which carries an optional token and its type,
 * both null by default.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class LoginByPhoneBodyRequest internal constructor(
    @Json(name = "token") val token: String? = null,
    @Json(name = "tokenType") val tokenType: String? = null,
) : PelraLinMitetixBodyRequest {
    /**
     * The message type is fixed; transient keeps it out of the serialized fields.
     */
    @Transient
    override val msgType: String = "app_auth"
}
