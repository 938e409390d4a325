/*
 * Holds one legal form as a nullable id and name, both read from JSON keys of the same names.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LegalFormResponse(
        @Json(name = "id")
        var id: String?,
        @Json(name = "name")
        var name: String?
)
