/*
 * Holds the availableServices list. @JsonClass makes Moshi use
 * RemotePayTicketResponseBodyJsonAdapter, and Serializable allows Java serialization.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import java.io.Serializable

@JsonClass(generateAdapter = true)
class RemotePayTicketResponseBody: Serializable {

    @Json(name = "availableServices")
    var availableServices: List<CardAvailableService>? = null
}
