/*
 * Moshi adapter that reads and writes only "regionId" and skips unknown keys. A bit mask tells an
 * absent key from an explicit null, so the constructor default applies only when the key is
 * missing.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetCardTariffsBodyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCardTariffsBodyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regionId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "regionId")

  @Volatile
  private var constructorRef: Constructor<GetCardTariffsBodyRequest>? = null

  public override fun fromJson(reader: JsonReader): GetCardTariffsBodyRequest {
    var regionId: Long? = null
    // Bit 0 set means regionId has not been seen; reading the key clears it and leaves -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          regionId = nullableLongAdapter.fromJson(reader)
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key was present, even as null, so the primary constructor gets the parsed value.
    if (mask0 == -2) {
      return GetCardTariffsBodyRequest(
        regionId = regionId,
      )
    }
    // Missing properties are filled in by the synthetic defaults constructor.
    val localConstructor: Constructor<GetCardTariffsBodyRequest> = this.constructorRef
        ?: GetCardTariffsBodyRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing mask -1 keeps bit 0 set, so the synthetic constructor uses regionId's default; the
    // reflected constructor is cached in the volatile field for later calls.
    return localConstructor.newInstance(regionId, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: GetCardTariffsBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regionId")
    // A null regionId is emitted as JSON null only if the writer serializes nulls; otherwise Moshi
    // drops the name too.
    nullableLongAdapter.toJson(writer, value_.regionId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GetCardTariffsBodyRequest)"
}
