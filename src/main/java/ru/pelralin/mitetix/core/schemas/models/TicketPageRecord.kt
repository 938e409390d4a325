package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

/**
 * The price is kept as a String. Unlike the other models, this is not Serializable.
 */
data class TicketPageRecord(
    @Json(name = "cardnumber") var cardnumber: String? = null,
    @Json(name = "lastrecordedtariffid") var lastrecordedtariffid: String? = null,
    @Json(name = "lastrecordedtariffprice") var lastrecordedtariffprice: String? = null
) {
    /** The card number, as the card number field shows a chosen suggestion. */
    override fun toString(): String = cardnumber.orEmpty()
}
