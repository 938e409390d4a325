/*
 * Holds the CardAvailableService list found under the JSON key availableServices; it is null, not
 * empty, when the key is absent.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

@JsonClass(generateAdapter = true)
data class GetTicketsByCardNumberResponseBody(
    @Json(name = "availableServices") var availableServices: List<CardAvailableService>? = null,
)
