/*
 * Holds the OrganizationPageRecord list read from the JSON key pageRecords, which stays null when
 * the key is absent.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.OrganizationPageRecord

@JsonClass(generateAdapter = true)
class GetUserOrganizationResponseBody {
    @Json(name = "pageRecords")
    var pageRecords: List<OrganizationPageRecord>? = null
}
