/*
 * Holds one legal form's id and name from JSON; either may be null or missing.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class LegalFormResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
)
