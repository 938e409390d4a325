/*
 * Holds one organization record that a generated Moshi adapter maps to JSON. isSelected is marked
 * transient, so it is left out of JSON and takes its false default when parsed.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike OrgInfoPageRecord, legalEntityTypeId is an Int here, and it stays null if the key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class OrganizationPageRecord (
    @Json(name = "vatNumber" ) var vatNumber : String? = null,
    @Json(name = "legalEntityTypeId" ) var legalEntityTypeId : Int?,
    @Json(name = "name" ) var name : String? = null,
    @Json(name = "email" ) var email : String? = null,
    @Json(name = "phone" ) var phone : String? = null,
    @Json(name = "firstname" ) var firstname : String? = null,
    @Json(name = "surname" ) var surname : String? = null,
    @Transient val isSelected: Boolean = false,
)
