/*
 * Moshi adapter that reads and writes GetCardNumberBySerialBodyRequest as an object with one
 * required string key, "serial"; other keys are skipped on read, and msgType is never written.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetCardNumberBySerialBodyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCardNumberBySerialBodyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "serial")

  public override fun fromJson(reader: JsonReader): GetCardNumberBySerialBodyRequest {
    var serial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "serial" fails here at once rather than reaching the constructor.
        0 -> serial = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serial", "serial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop ended without seeing "serial", missingProperty is thrown; a duplicate key simply
    // overwrites the earlier value.
    return GetCardNumberBySerialBodyRequest(
      serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCardNumberBySerialBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always exactly one "serial" entry, since serial cannot be null.
    writer.beginObject()
    writer.name("serial")
    stringAdapter.toJson(writer, value_.serial)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GetCardNumberBySerialBodyRequest)"
}
