/*
 * Converts LoginByPhoneResponse to and from a JSON object with the single key codePublic. fromJson
 * records in mask0 whether that key appeared. It builds the object directly when the key was
 * present, and through the cached reflective defaults constructor when it was missing.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoginByPhoneResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginByPhoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("codePublic")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "codePublic")

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("LoginByPhoneResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginByPhoneResponse {
    var codePublic: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          codePublic = stringAdapter.fromJson(reader)
          // With only one field, assigning the mask directly has the same effect as clearing bit 0
          // from -1.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without codePublic, such as {}, leaves mask0 at -1, so the defaults constructor
    // supplies null for codePublic.
    if (mask0 == 0xfffffffe.toInt()) {
      return LoginByPhoneResponse(
        codePublic = codePublic,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginByPhoneResponse> =
        this.constructorRef ?:
          LoginByPhoneResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
        codePublic,
        mask0,
        null
      )

    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginByPhoneResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null codePublic still emits the key depends on the writer's serializeNulls
    // setting.
    writer.name("codePublic")
    stringAdapter.toJson(writer, value_.codePublic)
    writer.endObject()
  }

  /**
   * It is cached after the first object that lacks codePublic; volatile makes the reference
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<LoginByPhoneResponse>? = null
}
