/*
 * Reads and writes CardTypeResponse with Moshi's streaming reader and writer. fromJson walks the
 * object once, stores each known key through one shared String adapter, and clears that key's bit
 * in a mask. Once the object closes, the mask decides whether the plain constructor or the Kotlin
 * default-arguments constructor builds the result. toJson always names the six keys in a fixed
 * order.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

public class CardTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "imageUrl", "price", "deposit")

  /**
   * One String adapter serves all six fields, since every field has the same nullable String type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<CardTypeResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CardTypeResponse)"

  public override fun fromJson(reader: JsonReader): CardTypeResponse {
    // Starts with all bits set. Bit n is cleared when the key at options index n appears, even if
    // its value is JSON null.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var price: String? = null
    var deposit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key is read again and the last value wins; unknown keys are skipped along with
      // their values.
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
          imageUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          price = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          deposit = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing all six low bits gives 0xffffffc0, which means every key was present and no
    // defaults are needed.
    if (mask == 0xffffffc0.toInt()) {
      return CardTypeResponse(
          id = id,
          name = name,
          description = description,
          imageUrl = imageUrl,
          price = price,
          deposit = deposit
      )
    }
    // Example: JSON with only id and name leaves the mask at 0xfffffffc. Bits 2 to 5 are still
    // set, so the constructor uses defaults for description, imageUrl, price and deposit; the
    // trailing null fills the marker parameter.
    val localConstructor = this.constructorRef
    return (localConstructor ?: CardTypeResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }).newInstance(
        id,
        name,
        description,
        imageUrl,
        price,
        deposit,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CardTypeResponse?) {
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
    writer.name("imageUrl")
    stringAdapter.toJson(writer, `value`.imageUrl)
    writer.name("price")
    stringAdapter.toJson(writer, `value`.price)
    writer.name("deposit")
    stringAdapter.toJson(writer, `value`.deposit)
    writer.endObject()
  }
}
