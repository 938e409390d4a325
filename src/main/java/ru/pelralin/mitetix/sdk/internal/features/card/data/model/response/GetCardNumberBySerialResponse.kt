/*
 * Holds the card number that JSON carries under the lowercase key cardnumber, or null.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class GetCardNumberBySerialResponse {
  @Json(name = "cardnumber")
  public var cardNumber: String? = null
}
