/*
 * Push payload for a ticket purchase whose two optional fields default to null;
 * PushBuyTicketJsonAdapter converts it.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PushBuyTicket(
    @Json(name = "cardNumber") var cardNumber: String? = null,
    @Json(name = "tariffId") var tariffId: String? = null) : Serializable
