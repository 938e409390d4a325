/*
 * Moshi adapter for SearchOrganizationBodyRequest, which has a single optional vatNumber key.
 * fromJson records in one mask bit whether the key was read. It then builds the object through the
 * primary constructor if the key was present, or otherwise through the defaults constructor, which
 * is found by reflection and cached. toJson always writes the vatNumber key.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import s5.Util2

class SearchOrganizationBodyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchOrganizationBodyRequest>() {
  /**
   * Index 0 is vatNumber. Every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vatNumber")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "vatNumber")

  /**
   * This is only needed when vatNumber is absent. It is filled on the first such read and reused
   * afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<SearchOrganizationBodyRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SearchOrganizationBodyRequest)"

  override fun fromJson(reader: JsonReader): SearchOrganizationBodyRequest {

    var vatNumber: String? = null
    // Bit 0 is cleared once vatNumber has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vatNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading vatNumber leaves 0xfffffffe. An empty object {} keeps -1 and goes to the else
    // branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return SearchOrganizationBodyRequest(
          vatNumber
      )
    } else {
      // The parameters are vatNumber, the Int mask and the marker. With a mask of -1, bit 0 is
      // set, so the constructor applies the default of null.
      val localConstructor = this.constructorRef ?: SearchOrganizationBodyRequest::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util2.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }

      return localConstructor.newInstance(
          vatNumber,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SearchOrganizationBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vatNumber")
    nullableStringAdapter.toJson(writer, value_.vatNumber)
    writer.endObject()
  }
}
