/*
 * Holds the organization list that a search response carries under the JSON key pageRecords.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchOrganizationByINNResponse {

    @Json(name = "pageRecords")
    var organizations: List<OrganizationInfoResponse>? = null
}
