/*
 * Request body for card tariffs with an optional regionId; msgType is a @Transient var, so the
 * generated adapter handles only regionId.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetCardTariffsBodyRequest(
    @Json(name = "regionId") val regionId: Long? = null,
) : PelraLinMitetixBodyRequest {
    @Transient
    override var msgType: String = "app_get_tariff"
}
