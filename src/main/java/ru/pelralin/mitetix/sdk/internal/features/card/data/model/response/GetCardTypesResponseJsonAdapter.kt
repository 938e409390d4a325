/*
 * Converts between JSON objects and GetCardTypesResponse with Moshi. fromJson reads the "cardType"
 * key through a nullable list adapter and skips every other key. toJson writes that same key back
 * from the cardTypes property, so written output reads back into the same field.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GetCardTypesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCardTypesResponse>() {
  /**
   * Only the single name "cardType" is matched: selectName returns 0 for it and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardType")

  /**
   * Handles the list one element at a time through the CardTypeResponse adapter that Moshi
   * supplies. Because the adapter is nullable, a JSON null becomes a null list instead of failing.
   */
  private val nullableListOfCardTypeResponseAdapter:
      JsonAdapter<List<CardTypeResponse>?> =
      moshi.adapter<List<CardTypeResponse>?>(Types.newParameterizedType(List::class.java,
      CardTypeResponse::class.java), emptySet(), "cardTypes")


  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("GetCardTypesResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetCardTypesResponse {
    var cardTypes: List<CardTypeResponse>? = null
    // Records whether the key appeared at all. An absent key leaves cardTypes at whatever
    // GetCardTypesResponse() sets, while an explicit null overwrites it.
    var cardTypes_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardTypes = nullableListOfCardTypeResponseAdapter.fromJson(reader)
          cardTypes_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: GetCardTypesResponse = GetCardTypesResponse()
    if (cardTypes_set) {
      result.cardTypes = cardTypes ?: null
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: GetCardTypesResponse?) {
    if (value_ == null) {
      // This adapter only accepts non-null values; wrapping it with nullSafe() is what lets null
      // be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Uses the same key name that fromJson matches.
    writer.name("cardType")
    nullableListOfCardTypeResponseAdapter.toJson(writer, value_.cardTypes)
    writer.endObject()
  }
}
