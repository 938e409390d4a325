/*
 * Holds one organization's id, name, VAT number, legal entity type id and name, and registration
 * address, all as nullable Strings. Only the first three parameters have default values, which its
 * adapter tracks with a bit mask.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrganizationInfoResponse(
        @Json(name = "id")
        var id: String? = null,
        @Json(name = "name")
        var name: String? = null,
        @Json(name = "vatNumber")
        var vatNumber: String? = null,
        @Json(name = "legalEntityTypeId")
        var legalEntityTypeId: String?,
        @Json(name = "legalEntityTypeName")
        var legalEntityTypeName: String?,
        @Json(name = "registrationAddress")
        var registrationAddress: String?
)
