/*
 * Holds a page of legal forms from JSON: the pageRecords list and the recordsTotal count, both
 * nullable.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetOrganizationLegalFormsResponse {
    @Json(name = "pageRecords")
    var pageRecords: List<LegalFormResponse>? = null
    @Json(name = "recordsTotal")
    var recordsTotal: Int? = null
}
