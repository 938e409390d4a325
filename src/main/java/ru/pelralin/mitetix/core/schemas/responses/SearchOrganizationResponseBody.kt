/*
 * Holds one page of organization records and recordsTotal. Internal visibility keeps it inside
 * this module, and Moshi serializes it through SearchOrganizationResponseBodyJsonAdapter.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.OrgInfoPageRecord

@JsonClass(generateAdapter = true)
internal class SearchOrganizationResponseBody {

    @Json(name = "pageRecords")
    var pageRecords: List<OrgInfoPageRecord>? = null

    @Json(name = "recordsTotal")
    var recordsTotal: Int? = null
}
