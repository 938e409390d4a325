/*
 * Reads and writes QuariVexZoneInfoResponse, which holds a list of zones and one current zone.
 * Each QuariVexZoneResponse, inside zones or as current, is handled by Moshi's adapter for that
 * type. This adapter therefore only sequences the keys and records which of them appeared in a
 * two-bit mask. After the object ends, the mask chooses between direct construction and the cached
 * default-arguments constructor.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

internal class QuariVexZoneInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuariVexZoneInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zones", "current")

  /**
   * Moshi's List adapter reads the array and passes each element to the zone adapter.
   */
  private val zonesAdapter: JsonAdapter<List<QuariVexZoneResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QuariVexZoneResponse::class.java), emptySet(), "zones")

  private val currentAdapter: JsonAdapter<QuariVexZoneResponse?> =
      moshi.adapter(QuariVexZoneResponse::class.java, emptySet(), "current")

  @Volatile
  private var constructorRef: Constructor<QuariVexZoneInfoResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(QuariVexZoneInfoResponse)"

  public override fun fromJson(reader: JsonReader): QuariVexZoneInfoResponse {
    // Bit 0 tracks zones and bit 1 tracks current; both bits start set.
    var mask = -1
    var zones: List<QuariVexZoneResponse>? = null
    var current: QuariVexZoneResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          zones = zonesAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          current = currentAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // A value of 0xfffffffc means both low bits were cleared, so both keys appeared and no default
    // is needed.
    if (mask == 0xfffffffc.toInt()) {
      return QuariVexZoneInfoResponse(
          zones = zones,
          current = current
      )
    }
    // Example: if only zones is present, the mask is 0xfffffffe. Bit 1 stays set, so current takes
    // its constructor default.
    val localConstructor = this.constructorRef
    return (localConstructor ?: QuariVexZoneInfoResponse::class.java.getDeclaredConstructor(
        List::class.java,
        QuariVexZoneResponse::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }).newInstance(
        zones,
        current,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: QuariVexZoneInfoResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are named on every write; how null values appear is left to the writer's null
    // handling.
    writer.beginObject()
    writer.name("zones")
    zonesAdapter.toJson(writer, `value`.zones)
    writer.name("current")
    currentAdapter.toJson(writer, `value`.current)
    writer.endObject()
  }
}
