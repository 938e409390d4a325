/*
 * Request body for fetching regions, with an optional language.
 */
package ru.pelralin.mitetix.sdk.features.region.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
class GetRegionsBodyRequest(
    @Json(name = "languageId") val languageId: String? = null
): PelraLinMitetixBodyRequest {
    /**
     * Fixed per request type; the paired adapter writes only languageId.
     */
    @Transient override val msgType: String = "app_get_region"
}
