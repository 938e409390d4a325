/*
 * Holds the organizations list that the JSON carries under the pageRecords key; null when absent.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetUserOrganizationResponse {
    @Json(name = "pageRecords")
    var organizations: List<OrganizationResponse>? = null
}
