/*
 * Reads and writes PushPageData as a JSON object with one key, "payload", passing its value
 * through the Moshi adapter for PushDataPayload. fromJson records in a bit mask whether the key
 * appeared; if it did, fromJson calls the primary constructor, otherwise it calls the defaults
 * constructor, found by reflection and cached in a volatile field. toJson writes the same single
 * key.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushPageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushPageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val nullablePushDataPayloadAdapter: JsonAdapter<PushDataPayload?> =
      moshi.adapter(PushDataPayload::class.java, emptySet(), "pushDataPayload")

  @Volatile
  private var constructorRef: Constructor<PushPageData>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PushPageData)"

  public override fun fromJson(reader: JsonReader): PushPageData {
    var localConstructorRef = constructorRef
    var pushDataPayload: PushDataPayload? = null
    // Each set bit marks a constructor parameter that still needs its declared default; bit 0
    // stands for payload.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pushDataPayload = nullablePushDataPayloadAdapter.fromJson(reader)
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
    // A mask of 0xfffffffe (-2) means bit 0 was cleared, so payload was read and no default is
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // No defaults, let's go this fast route
      return PushPageData(pushDataPayload)
    }
    // The constructor is looked up once and reused; two threads racing here would only repeat the
    // same lookup.
    if (localConstructorRef == null) {
      localConstructorRef = PushPageData::class.java.getDeclaredConstructor(PushDataPayload::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    }
    // Mask -1 keeps bit 0 set, so the defaults constructor applies payload's declared default of
    // null.
    return localConstructorRef.newInstance(pushDataPayload, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value`: PushPageData?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullablePushDataPayloadAdapter.toJson(writer, `value`.pushDataPayload)
    writer.endObject()
  }
}
