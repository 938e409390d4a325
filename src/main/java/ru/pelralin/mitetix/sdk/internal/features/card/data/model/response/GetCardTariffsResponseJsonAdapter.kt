/*
 * Reads and writes GetCardTariffsResponse and hands the tariff array to a List adapter that Moshi
 * builds for QuariVexResponse elements. fromJson records in a one-bit mask whether tariff was
 * present and picks the constructor from that mask; toJson writes the single key.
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

internal class GetCardTariffsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCardTariffsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariff")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone loses to
   * erasure, so each array item goes through the QuariVexResponse adapter.
   */
  private val listAdapter: JsonAdapter<List<QuariVexResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuariVexResponse::class.java),
      emptySet(), "tariff")

  @Volatile
  private var constructorRef: Constructor<GetCardTariffsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetCardTariffsResponse)"

  public override fun fromJson(reader: JsonReader): GetCardTariffsResponse {
    var mask = -1
    var tariff: List<QuariVexResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tariff = listAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is used. A value of 0xfffffffe means tariff was present, and the primary
    // constructor receives it directly.
    if (mask == 0xfffffffe.toInt()) {
      return GetCardTariffsResponse(
          tariff = tariff
      )
    }
    // Otherwise the mask is still -1 with bit 0 set, and the default-arguments constructor, found
    // once and then cached, supplies the default for tariff.
    val localConstructor = this.constructorRef
    return (localConstructor ?: GetCardTariffsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }).newInstance(
        tariff,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: GetCardTariffsResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariff")
    listAdapter.toJson(writer, `value`.tariff)
    writer.endObject()
  }
}
