/*
 * Request body for the region list, carrying an optional language id and the message type
 * "app_get_region".
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetRegionsBodyRequest(

    @Json(name = "languageId")
    val languageId: String? = null,
) : PelraLinMitetixBodyRequest {

    /**
     * The JSON adapter below writes only languageId, so msgType is not part of the serialized
     * object.
     */
    @Transient
    override val msgType: String = "app_get_region"
}
