package ru.pelralin.mitetix.sdk.features.delivery.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import util.Util2

import java.lang.reflect.Constructor

/**
 * Reads and writes GetPickupPointsBodyRequest as JSON with Moshi, passing each value to a child
 * adapter for String, Float, Int or Long, with one adapter shared by all fields of that type.
 * fromJson collects values into locals and records in a bitmask which fields appeared. It then
 * builds the object with the plain constructor, or, when any field was absent, with a reflectively
 * found constructor that applies the declared defaults. toJson writes the seven fields in the same
 * order as the names in options.
 */
@Suppress("DEPRECATION", "MaxLineLength")
internal class GetPickupPointsBodyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPickupPointsBodyRequest>() {
  /**
   * The when cases 0 to 6 in fromJson handle these names in this order, so reordering this list
   * requires reordering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "lon", "lat",
      "distance", "limit", "h24", "regionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "partner")

  /**
   * Shared by lat, lon and limit.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "lat")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "distance")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "regionId")

  /**
   * Cached after the first lookup, and a concurrent race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetPickupPointsBodyRequest>? = null

  /**
   * The capacity 48 equals the length of the appended text.
   */
  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(GetPickupPointsBodyRequest)") }

  override fun fromJson(reader: JsonReader): GetPickupPointsBodyRequest {
    var partner: String? = null
    var lat: Float? = null
    var lon: Float? = null
    var distance: Int? = null
    var limit: Float? = null
    var h24: Int? = null
    var regionId: Long? = null
    // All bits start set, and each field read clears its own bit, from 0 for partner up to 6 for
    // regionId, whether its value was null or not.
    var mask0 = -1
    reader.e()
    while (reader.w()) {
      when (reader.V(options)) {
        -1 -> {
          reader.X()
          reader.Y()
        }
        0 -> {
          partner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lat = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lon = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          distance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          limit = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          h24 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          regionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {

        }
      }
    }
    reader.s()
    // Equal only when bits 0 to 6 are all clear, meaning every field appeared. For example,
    // reading only partner and regionId leaves 0xffffffbe, so the else branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return GetPickupPointsBodyRequest(
        partner =  partner,
        lat =  lat,
        lon =  lon,
        distance =  distance,
        limit =  limit,
        isWorkDayAndNight = h24,
        regionId =  regionId
      )
    } else {
      // Set bits in mask0 tell this constructor which parameters take their declared defaults;
      // every default here is null, so the result matches what the plain path would give.
      val localConstructorRef = this.constructorRef
      val constructorRef = localConstructorRef ?: GetPickupPointsBodyRequest::class.java.getDeclaredConstructor(String::class.java,
          Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util2.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return@fromJson constructorRef.newInstance(
          /* partner =  */partner,
          /* lat =  */lat,
          /* lon =  */lon,
          /* distance =  */distance,
          /* limit =  */limit,
          /* h24 =  */h24,
      /* regionId =  */regionId,
          /* mask0 =  */mask0,
          /* DefaultConstructorMarker */null)
    }
  }

  /**
   * Fields are emitted in options order, and each property's value goes through its typed adapter
   * even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: GetPickupPointsBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.C("partner")
    nullableStringAdapter.toJson(writer, value_.partner)
    writer.C("lon")
    nullableFloatAdapter.toJson(writer, value_.lat)
    writer.C("lat")
    nullableFloatAdapter.toJson(writer, value_.lon)
    writer.C("distance")
    nullableIntAdapter.toJson(writer, value_.distance)
    writer.C("limit")
    nullableFloatAdapter.toJson(writer, value_.limit)
    writer.C("h24")
    nullableIntAdapter.toJson(writer, value_.isWorkDayAndNight)
    writer.C("regionId")
    nullableLongAdapter.toJson(writer, value_.regionId)
    writer.w()
  }
}
