/*
 * Converts LoginByPhoneBodyRequest to and from JSON objects with the keys "token" and "tokenType".
 * fromJson reads the keys in any order into locals and records in a bit mask which ones it saw. It
 * then builds the object either through the plain constructor or through Kotlin's defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes both keys
 * in a fixed order, and msgType is neither read nor written.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoginByPhoneBodyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginByPhoneBodyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "tokenType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("LoginByPhoneBodyRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoginByPhoneBodyRequest {
    var token: String? = null
    var tokenType: String? = null
    // Every bit starts set; reading token clears bit 0 and reading tokenType clears bit 1, even
    // when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000001.inv().toInt()
        }
        1 -> {
          tokenType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000002.inv().toInt()
        }
        -1 -> {
          // Unknown keys are skipped, and a repeated key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing both keys leaves 0xFFFFFFFC. If only "token" appears, the mask is 0xFFFFFFFE, and the
    // bit still set tells the defaults constructor to give tokenType its default null.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return LoginByPhoneBodyRequest(
        token = token,
        tokenType = tokenType,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginByPhoneBodyRequest> =
        this.constructorRef ?:
          LoginByPhoneBodyRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
        token,
        tokenType,
        mask0,
        null
      )

    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginByPhoneBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("tokenType")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.endObject()
  }

  /**
   * It is looked up on the first read that lacks a key and is reused afterwards; volatile makes
   * the cached constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<LoginByPhoneBodyRequest>? = null
}
