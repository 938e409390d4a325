/*
 * Converts GetPickupPointsResponse to and from a JSON object whose only known key is pointList.
 * fromJson builds the object with its no-argument constructor and assigns the list only when the
 * key appeared; toJson always writes that key.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GetPickupPointsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPickupPointsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("pointList")

  /**
   * Moshi resolves a list adapter for List<PickupPointResponse>, which passes each element to the
   * adapter for PickupPointResponse.
   */
  private val nullableListOfPickupPointResponseAdapter: JsonAdapter<List<PickupPointResponse>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, PickupPointResponse::class.java),
      emptySet(),
      "pickupPoints"
    )

  override fun toString(): String =
    buildString(45) { append("GeneratedJsonAdapter(GetPickupPointsResponse)") }

  override fun fromJson(reader: JsonReader): GetPickupPointsResponse {
    // Here the mask is only a flag: it becomes 1 once pointList is seen, even if the value is
    // null.
    var mask = 0
    var pickupPoints: List<PickupPointResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          mask = 1
          pickupPoints = this.nullableListOfPickupPointResponseAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    val result = GetPickupPointsResponse()
    // When the key was absent, the property keeps whatever value the class initializer set.
    if (mask != 0)
      result.pickupPoints = pickupPoints
    return result
  }

  override fun toJson(writer: JsonWriter, response: GetPickupPointsResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointList")
    this.nullableListOfPickupPointResponseAdapter.toJson(writer, response.pickupPoints)
    writer.endObject()
  }
}
