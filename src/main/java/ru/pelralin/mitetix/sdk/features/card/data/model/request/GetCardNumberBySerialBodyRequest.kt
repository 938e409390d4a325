/*
 * Request body that carries a card serial under the JSON key "serial" and is tagged
 * "app_get_cardnumber".
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetCardNumberBySerialBodyRequest(
    @Json(name = "serial")
    val serial: String,
) : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_get_cardnumber"
}
