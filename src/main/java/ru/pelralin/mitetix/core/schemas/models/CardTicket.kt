/*
 * Holds one ticket as Moshi reads it: its name and number, plus lists of current and available
 * services, each left null when absent.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

import java.io.Serializable

data class CardTicket (

    @Json(name = "ticketName")
    var ticketName: String? = null,

    @Json(name = "ticketNo")
    var ticketNo: String? = null,

    @Json(name = "currentServices")
    var currentServices: List<CardCurrentService>? = null,

    @Json(name = "availableServices")
    var availableServices: List<CardAvailableService>? = null
) : Serializable
