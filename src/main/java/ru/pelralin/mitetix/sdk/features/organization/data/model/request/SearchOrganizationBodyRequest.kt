/*
 * Holds the body for looking up an organization by VAT number. If the number is omitted it
 * defaults to null, and msgType stays out of the JSON.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
class SearchOrganizationBodyRequest(
    @Json(name = "vatNumber")
    val vatNumber: String? = null,
) : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_search_organization"
}
