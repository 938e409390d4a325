/*
 * Serializable response holding card tickets, converted to and from JSON by
 * CardStatusResponseBodyJsonAdapter.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.CardTicket

@JsonClass(generateAdapter = true)
data class CardStatusResponseBody (
    @Json(name = "tickets") var tickets: List<CardTicket>? = null
): Serializable
