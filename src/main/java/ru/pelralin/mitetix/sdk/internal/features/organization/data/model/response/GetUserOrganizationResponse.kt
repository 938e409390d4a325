/*
 * Holds the organizations list read from the JSON key pageRecords, which stays null when that key
 * is absent.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetUserOrganizationResponse {
    @Json(name = "pageRecords")
    var organizations: List<OrganizationResponse>? = null
}
