package ru.pelralin.mitetix.sdk.features.delivery.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import util.Util2

import java.lang.reflect.Constructor

/**
 * Converts SearchDeliveryVariantsBodyRequest to and from JSON through Moshi, passing each value to
 * a shared String, Float or Int adapter. fromJson fills locals for the seven keys and tracks in
 * the bits of mask0 which ones appeared. When all of them did, it calls the constructor directly.
 * Otherwise a cached, reflectively found constructor receives the mask, so absent fields get their
 * declared defaults. toJson emits all seven keys in options order.
 */
@Suppress("DEPRECATION", "MaxLineLength")
internal class SearchDeliveryVariantsBodyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchDeliveryVariantsBodyRequest>() {
  /**
   * The position in this list gives the index handled by cases 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryServiceId", "type",
      "query", "lat", "lon", "distance", "limit")

  /**
   * Serves deliveryServiceId, type and query.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deliveryServiceId")

  /**
   * Serves lat, lon and limit.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "lat")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "distance")

  /**
   * Filled on the first read that lacks some key and reused after that; volatile so other threads
   * see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<SearchDeliveryVariantsBodyRequest>? = null

  /**
   * The capacity 55 is the exact length of the text.
   */
  override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(SearchDeliveryVariantsBodyRequest)") }

  override fun fromJson(reader: JsonReader): SearchDeliveryVariantsBodyRequest {
    var deliveryServiceId: String? = null
    var type: String? = null
    var query: String? = null
    var lat: Float? = null
    var lon: Float? = null
    var distance: Int? = null
    var limit: Float? = null
    // Bit i is cleared once key i of options has been read, and an explicit JSON null still clears
    // it.
    var mask0 = -1
    reader.e()
    while (reader.w()) {
      when (reader.V(options)) {
        -1 -> {
          reader.X()
          reader.Y()
        }
        0 -> {
          deliveryServiceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          query = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lat = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lon = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          distance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          limit = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {

        }
      }
    }
    reader.s()
    // 0xffffff80 has exactly bits 0 to 6 clear, so this holds only when all seven keys were
    // present.
    if (mask0 == 0xffffff80.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return SearchDeliveryVariantsBodyRequest(
        deliveryServiceId =  deliveryServiceId,
        type =  type,
        query =  query,
        lat =  lat,
        lon =  lon,
        distance =  distance,
        limit =  limit
      )
    } else {
      val localConstructorRef = this.constructorRef
      // For example, {"query":"x","distance":null} leaves mask0 at 0xffffffdb: bit 5 is clear, so
      // distance stays null, while bit 6 is set, so limit gets its default of 50f.
      val constructorRef = localConstructorRef ?: SearchDeliveryVariantsBodyRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaPrimitiveType, Util2.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return@fromJson constructorRef.newInstance(
          /* deliveryServiceId =  */deliveryServiceId,
          /* type =  */type,
          /* query =  */query,
          /* lat =  */lat,
          /* lon =  */lon,
          /* distance =  */distance,
          /* limit =  */limit,
          /* mask0 =  */mask0,
          /* DefaultConstructorMarker */null)
    }
  }

  /**
   * Writes the current values of all properties in options order; the defaults of 20 and 50f play
   * no part here.
   */
  override fun toJson(writer: JsonWriter, value_: SearchDeliveryVariantsBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.C("deliveryServiceId")
    nullableStringAdapter.toJson(writer, value_.deliveryServiceId)
    writer.C("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.C("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.C("lat")
    nullableFloatAdapter.toJson(writer, value_.lat)
    writer.C("lon")
    nullableFloatAdapter.toJson(writer, value_.lon)
    writer.C("distance")
    nullableIntAdapter.toJson(writer, value_.distance)
    writer.C("limit")
    nullableFloatAdapter.toJson(writer, value_.limit)
    writer.w()
  }
}
