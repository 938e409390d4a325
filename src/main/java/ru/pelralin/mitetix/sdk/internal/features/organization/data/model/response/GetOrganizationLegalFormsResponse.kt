/*
 * Holds one page of legal-form records and a total count; both are nullable and stay null when the
 * JSON leaves them out.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetOrganizationLegalFormsResponse {
    @Json(name = "pageRecords")
    var pageRecords: List<LegalFormResponse>? = null

    @Json(name = "recordsTotal")
    var recordsTotal: Int? = null
}
