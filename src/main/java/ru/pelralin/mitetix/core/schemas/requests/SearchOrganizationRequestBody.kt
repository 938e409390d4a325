/*
 * Request body that carries a nullable VAT number under the key vatNumber, with message type
 * app_search_organization kept out of the JSON by @Transient.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class SearchOrganizationRequestBody: PelraLinMitetixBodyRequest {
    @Json(name = "vatNumber") var vatNumber: String? = null
    @Transient override var msgType = "app_search_organization"
}
