/*
 * Holds one card type read from JSON, with every field nullable and null by default; price and
 * deposit stay text, so no number parsing happens here.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class CardTypeResponse(
  @Json(name = "id")
  public var id: String? = null,
  @Json(name = "name")
  public var name: String? = null,
  @Json(name = "description")
  public var description: String? = null,
  @Json(name = "imageUrl")
  public var imageUrl: String? = null,
  @Json(name = "price")
  public var price: String? = null,
  @Json(name = "deposit")
  public var deposit: String? = null,
)
