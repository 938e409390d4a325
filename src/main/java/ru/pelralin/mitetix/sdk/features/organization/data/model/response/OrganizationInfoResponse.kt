/*
 * Holds an organization's details from JSON as nullable strings. Only id, name and vatNumber have
 * defaults, which the generated adapter relies on when those keys are missing.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OrganizationInfoResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "vatNumber")
    val vatNumber: String? = null,
    @Json(name = "legalEntityTypeId")
    val legalEntityTypeId: String?,
    @Json(name = "legalEntityTypeName")
    val legalEntityTypeName: String?,
    @Json(name = "registrationAddress")
    val registrationAddress: String?,
)
