/*
 * Response carrying an optional codePublic read from JSON; outside code can read it but not
 * reassign it.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class LoginByPhoneResponse(
    @Json(name = "codePublic")
    codePublic: String? = null
) {
    var codePublic: String? = codePublic
        private set
}
