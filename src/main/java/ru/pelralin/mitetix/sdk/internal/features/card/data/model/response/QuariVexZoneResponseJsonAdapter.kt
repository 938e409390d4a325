/*
 * Reads and writes QuariVexZoneResponse, the element type that zone lists also use. fromJson reads
 * one object, sends each of the six known keys through a single String adapter, and clears one
 * mask bit per key. toJson emits the keys in the same fixed order as options.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

public class QuariVexZoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuariVexZoneResponse>()
    {
  /**
   * This order fixes the indexes that selectName returns, and both the when branches and the mask
   * bits depend on them. Reordering it without updating both would mix up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "imageSvg", "imagePng", "color")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<QuariVexZoneResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(QuariVexZoneResponse)"

  public override fun fromJson(reader: JsonReader): QuariVexZoneResponse {
    // Bits 0 to 5 match options indexes 0 to 5; a cleared bit means that key was read.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var imageSvg: String? = null
    var imagePng: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not one of the six, so its name and its whole value,
      // nested content included, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          imageSvg = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          imagePng = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          color = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // When every key is present, bits 0 to 5 are all cleared, leaving 0xffffffc0, and the
    // constructor is called with all six values.
    if (mask == 0xffffffc0.toInt()) {
      return QuariVexZoneResponse(
          id = id,
          name = name,
          description = description,
          imageSvg = imageSvg,
          imagePng = imagePng,
          color = color
      )
    }
    // Example: a zone with only id and color clears bits 0 and 5, which gives 0xffffffde. The
    // reflective constructor then uses defaults for name, description, imageSvg and imagePng.
    val localConstructor = this.constructorRef
    return (localConstructor ?: QuariVexZoneResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, 
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }).newInstance(
        id,
        name,
        description,
        imageSvg,
        imagePng,
        color,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: QuariVexZoneResponse?) {
    // Null input throws instead of writing JSON null; callers that need null must wrap the adapter
    // with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("description")
    stringAdapter.toJson(writer, `value`.description)
    writer.name("imageSvg")
    stringAdapter.toJson(writer, `value`.imageSvg)
    writer.name("imagePng")
    stringAdapter.toJson(writer, `value`.imagePng)
    writer.name("color")
    stringAdapter.toJson(writer, `value`.color)
    writer.endObject()
  }
}
