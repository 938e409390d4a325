/*
 * Body of the organization search call: one optional VAT number sent under the key vatNumber. The
 * fixed message type is transient, and the adapter does not write it.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class SearchOrganizationBodyRequest(
    @Json(name = "vatNumber") val vatNumber: String? = null
) : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_search_organization"
}
