/*
 * Holds the string read from the JSON key cardnumber in a mutable property that defaults to null.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetCardNumberBySerialResponse {
    @Json(name = "cardnumber")
    var cardNumber: String? = null
}
