/*
 * Request body holding a card serial, which its generated Moshi adapter writes as the lone
 * "serial" key; msgType is a constant getter kept out of the JSON.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetCardNumberBySerialBodyRequest(
    @Json(name = "serial") val serial: String,
) : PelraLinMitetixBodyRequest {
    override val msgType: String
        get() = "app_get_cardnumber"
}
