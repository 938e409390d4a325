/*
 * Holds one organization with a VAT number, an Int legal entity type id, name, email, phone,
 * firstname and surname, all nullable. Every parameter except legalEntityTypeId defaults to null.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrganizationResponse(
        @Json(name = "vatNumber")
        var vatNumber: String? = null,
        @Json(name = "legalEntityTypeId")
        var legalEntityTypeId: Int?,
        @Json(name = "name")
        var name: String? = null,
        @Json(name = "email")
        var email: String? = null,
        @Json(name = "phone")
        var phone: String? = null,
        @Json(name = "firstname")
        var firstname: String? = null,
        @Json(name = "surname")
        var surname: String? = null
)
