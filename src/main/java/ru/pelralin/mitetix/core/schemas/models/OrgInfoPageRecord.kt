/*
 * Holds one organization record mapped to JSON by a generated Moshi adapter. Only id, name and
 * vatNumber have defaults, so the adapter tracks just those three when it chooses a constructor.
 * The other three properties must still be passed, though they can be null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrgInfoPageRecord (
    @Json(name = "id"                   ) var id                  : String? = null,
    @Json(name = "name"                 ) var name                : String? = null,
    @Json(name = "vatNumber"            ) var vatNumber           : String? = null,
    @Json(name = "legalEntityTypeId"    ) var legalEntityTypeId   : String?,
    @Json(name = "legalEntityTypeName"  ) var legalEntityTypeName : String?,
    @Json(name = "registrationAddress"  ) var registrationAddress : String?
)
