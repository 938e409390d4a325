/*
 * Holds the one CardAvailableService found under the JSON key service, null when that key is
 * absent.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

@JsonClass(generateAdapter = true)
data class GetTicketByOrderTariffResponseBody(
    @Json(name = "service") var service: CardAvailableService? = null,
)
