/*
 * Holds one organization entry from the user's organization list. Every field is nullable, and all
 * except legalEntityTypeId default to null. Here legalEntityTypeId is an Int rather than a String.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OrganizationResponse(
    @Json(name = "vatNumber")
    val vatNumber: String? = null,
    @Json(name = "legalEntityTypeId")
    val legalEntityTypeId: Int?,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "surname")
    val surname: String? = null,
)
