/*
 * Holds one zone read from JSON: id, name, description, the imageSvg and imagePng fields, and a
 * color string, all nullable and null by default.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class QuariVexZoneResponse(
  @Json(name = "id")
  public var id: String? = null,
  @Json(name = "name")
  public var name: String? = null,
  @Json(name = "description")
  public var description: String? = null,
  @Json(name = "imageSvg")
  public var imageSvg: String? = null,
  @Json(name = "imagePng")
  public var imagePng: String? = null,
  @Json(name = "color")
  public var color: String? = null,
)
