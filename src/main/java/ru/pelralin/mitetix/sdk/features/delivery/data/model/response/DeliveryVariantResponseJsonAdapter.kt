/*
 * Converts DeliveryVariantResponse to and from a JSON object with five string keys and two float
 * keys. fromJson collects the values and a seven-bit presence mask. It uses the primary
 * constructor when all keys appeared, and a cached reflective default-arguments constructor
 * otherwise; toJson writes all seven keys back.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class DeliveryVariantResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryVariantResponse>() {

  /**
   * This order fixes the index that selectName returns: index 5 is the key lon and index 6 is lat.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "description",
    "worktime",
    "type",
    "lon",
    "lat"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "id")

  /**
   * javaObjectType asks for a boxed Float rather than a primitive float, so a null value can be
   * held.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
    emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<DeliveryVariantResponse>? = null

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(DeliveryVariantResponse)") }

  override fun fromJson(reader: JsonReader): DeliveryVariantResponse {
    reader.beginObject()
    // Bits 0 to 6 track the seven keys in options order; a cleared bit means the key was read,
    // even if its value was null.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var worktime: String? = null
    var type: String? = null
    var lat: Float? = null
    var lon: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          mask = mask and 0xFFFFFFFE.toInt()
          id = this.nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          mask = mask and 0xFFFFFFFD.toInt()
          name = this.nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          mask = mask and 0xFFFFFFFB.toInt()
          description = this.nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          mask = mask and 0xFFFFFFF7.toInt()
          worktime = this.nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          mask = mask and 0xFFFFFFEF.toInt()
          type = this.nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          mask = mask and 0xFFFFFFDF.toInt()
          // The value of the lon key goes into the local lat, which fills the lat property.
          lat = this.nullableFloatAdapter.fromJson(reader)
        }

        6 -> {
          mask = mask and 0xFFFFFFBF.toInt()
          // In the same way, the lat key fills lon.
          lon = this.nullableFloatAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Every property was present, so the primary constructor can be used without defaults
    if (mask == -128) {
      // -128 is -1 with its low seven bits cleared (-1 - 127).
      return DeliveryVariantResponse(id, name, description, worktime, type, lat, lon)
    }

    var localConstructorRef = this.constructorRef
    if (localConstructorRef == null) {
      val cls = DeliveryVariantResponse::class.java
      // Example: an object with only id and name gives the mask -1 & ~1 & ~2 = -4, so bits 2 to 6
      // stay set and description through lon take their defaults.
      localConstructorRef = cls.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Float::class.javaObjectType,
        Float::class.javaObjectType,
        Integer.TYPE,
        DefaultConstructorMarker::class.java
      )
      this.constructorRef = localConstructorRef
    }
    // Only the low seven mask bits decide defaults; the higher bits that stay set from -1 match no
    // parameter.
    return localConstructorRef.newInstance(
      id, name, description, worktime, type, lat, lon,
      mask, null
    )
  }

  override fun toJson(writer: JsonWriter, response: DeliveryVariantResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, response.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, response.name)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, response.description)
    writer.name("worktime")
    this.nullableStringAdapter.toJson(writer, response.worktime)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, response.type)
    writer.name("lon")
    // Writes lat under the key lon and lon under the key lat, the inverse of fromJson, so a round
    // trip keeps each property's value.
    this.nullableFloatAdapter.toJson(writer, response.lat)
    writer.name("lat")
    this.nullableFloatAdapter.toJson(writer, response.lon)
    writer.endObject()
  }
}
