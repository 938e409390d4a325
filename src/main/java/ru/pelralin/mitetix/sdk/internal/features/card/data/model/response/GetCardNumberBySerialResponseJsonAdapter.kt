/*
 * Reads and writes GetCardNumberBySerialResponse, whose only field maps to the JSON key
 * cardnumber. The class is built with its no-argument constructor and then filled in, so a flag
 * rather than a mask records whether the key was seen.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class GetCardNumberBySerialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCardNumberBySerialResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardnumber")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  override fun toString(): String = "GeneratedJsonAdapter(GetCardNumberBySerialResponse)"

  public override fun fromJson(reader: JsonReader): GetCardNumberBySerialResponse {
    var cardNumber: String? = null
    // Tells an absent key apart from an explicit JSON null. Both end as null here, but only a key
    // that is present assigns the property.
    var cardNumber_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardNumber = stringAdapter.fromJson(reader)
          cardNumber_set = true
        }
      }
    }
    reader.endObject()
    val result = GetCardNumberBySerialResponse()
    // When the key is missing, the property keeps its own initial value and is not overwritten.
    if (cardNumber_set) {
      result.cardNumber = cardNumber
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, `value`: GetCardNumberBySerialResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardnumber")
    stringAdapter.toJson(writer, `value`.cardNumber)
    writer.endObject()
  }
}
