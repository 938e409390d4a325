/*
 * Moshi adapter that turns a JSON object into a QuariVexResponse and back. On read, fifteen known
 * keys are matched by their position in options, and each value goes through one of five shared
 * delegate adapters. Every matched key clears its own bit in a mask, and unknown keys are skipped.
 * When all fifteen bits are clear, the primary constructor is called. Otherwise the Kotlin
 * synthetic defaults constructor, found by reflection once and then cached, supplies defaults for
 * the keys that never appeared. On write, all fifteen keys are emitted in a fixed order under
 * their JSON names.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuariVexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuariVexResponse>() {
  /**
   * The index in this list is both what selectName returns and the mask bit that case clears, so
   * its order must match the when branches and the constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "regionId", "name", "description",
      "imageUrl", "currencyId", "priceMin", "priceMax", "ticketGroup", "validityDays", "zone",
      "types", "relatedValues", "relatedIds", "zoneInfo")

  /**
   * One nullable string adapter serves all nine plain string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "regionId")

  /**
   * Shared by transportTypes and relatedIds, which are both lists of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "transportTypes")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet<Annotation>(), "relatedValues")

  private val nullableQuariVexZoneInfoResponseAdapter: JsonAdapter<QuariVexZoneInfoResponse?> = moshi.adapter<QuariVexZoneInfoResponse?>(QuariVexZoneInfoResponse::class.java, emptySet<Annotation>(), "zoneInfo")

  /**
   * Lazily resolved synthetic constructor. It is volatile so that a lookup done on one thread is
   * seen by others; a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<QuariVexResponse>? = null

  /**
   * Values are kept in locals and the object is built only after endObject, so a malformed or
   * truncated object throws before any instance exists.
   */
  public override fun fromJson(reader: JsonReader): QuariVexResponse {
    // All 32 bits start set; bit k still set means the key at options index k has not been read.
    var mask0 = -1
    var id: String? = null
    var regionId: Long? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var currencyId: String? = null
    var priceMin: String? = null
    var priceMax: String? = null
    var tariffGroup: String? = null
    var validityDays: Long? = null
    var tariffZone: String? = null
    var transportTypes: List<String>? = null
    var relatedValues: List<Int>? = null
    var relatedIds: List<String>? = null
    var zoneInfo: QuariVexZoneInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // -2 is ~1 and clears bit 0; each later case clears bit k with ~(1 shl k), for example
          // -3 for bit 1 and -16385 for bit 14. An explicit JSON null still counts as present.
          mask0 = mask0 and -2
        }
        1 -> {
          regionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          currencyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        6 -> {
          priceMin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -65
        }
        7 -> {
          priceMax = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -129
        }
        8 -> {
          tariffGroup = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -257
        }
        9 -> {
          validityDays = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and -513
        }
        10 -> {
          tariffZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -1025
        }
        11 -> {
          transportTypes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and -2049
        }
        12 -> {
          relatedValues = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and -4097
        }
        13 -> {
          relatedIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and -8193
        }
        14 -> {
          zoneInfo = nullableQuariVexZoneInfoResponseAdapter.fromJson(reader)
          mask0 = mask0 and -16385
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fifteen properties were present, so no defaults are needed.
    if (mask0 == -32768) {
      return QuariVexResponse(
        id = id,
        regionId = regionId,
        name = name,
        description = description,
        imageUrl = imageUrl,
        currencyId = currencyId,
        pricemin = priceMin,
        pricemax = priceMax,
        tariffGroup = tariffGroup,
        validitydays = validityDays,
        tariffZone = tariffZone,
        transportTypes = transportTypes,
        relatedValues = relatedValues,
        relatedIds = relatedIds,
        zoneInfo = zoneInfo,
      )
    }
    // Missing properties are filled in by the synthetic defaults constructor.
    val localConstructor: Constructor<QuariVexResponse> = this.constructorRef
        ?: QuariVexResponse::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, List::class.java,
            List::class.java, List::class.java, QuariVexZoneInfoResponse::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments to replace with defaults. For
    // example, if only "id" and "name" are present, -1 and -2 and -5 gives -6, so the other
    // thirteen properties take their null defaults. The trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(id, regionId, name, description, imageUrl, currencyId, priceMin, priceMax,
        tariffGroup, validityDays, tariffZone, transportTypes, relatedValues, relatedIds, zoneInfo, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: QuariVexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Values are read from the property getters and written under their JSON names, for example
    // pricemin as "priceMin". Null values appear as JSON null only when the writer serializes
    // nulls.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("regionId")
    nullableLongAdapter.toJson(writer, value_.regionId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("currencyId")
    nullableStringAdapter.toJson(writer, value_.currencyId)
    writer.name("priceMin")
    nullableStringAdapter.toJson(writer, value_.pricemin)
    writer.name("priceMax")
    nullableStringAdapter.toJson(writer, value_.pricemax)
    writer.name("ticketGroup")
    nullableStringAdapter.toJson(writer, value_.tariffGroup)
    writer.name("validityDays")
    nullableLongAdapter.toJson(writer, value_.validitydays)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value_.tariffZone)
    writer.name("types")
    nullableListOfStringAdapter.toJson(writer, value_.transportTypes)
    writer.name("relatedValues")
    nullableListOfIntAdapter.toJson(writer, value_.relatedValues)
    writer.name("relatedIds")
    nullableListOfStringAdapter.toJson(writer, value_.relatedIds)
    writer.name("zoneInfo")
    // zoneInfo is written as a nested value by the delegate adapter obtained from moshi.
    nullableQuariVexZoneInfoResponseAdapter.toJson(writer, value_.zoneInfo)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(QuariVexResponse)"
}
