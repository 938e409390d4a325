/*
 * Holds the list of OrganizationInfoResponse records read from the JSON key pageRecords,
 * defaulting to null.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchOrganizationByINNResponse {
    @Json(name = "pageRecords")
    var organizations: List<OrganizationInfoResponse>? = null
}
