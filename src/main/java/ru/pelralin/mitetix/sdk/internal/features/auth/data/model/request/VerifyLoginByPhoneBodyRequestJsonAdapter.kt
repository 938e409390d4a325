/*
 * Converts VerifyLoginByPhoneBodyRequest to and from JSON objects with the five string keys phone,
 * codePublic, registrationId, codeSecret and keyPublic. fromJson clears one bit of mask0 for each
 * key it reads, and the final mask decides between the direct constructor and the cached
 * reflective defaults constructor. toJson writes the five keys in declaration order and leaves
 * msgType out.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VerifyLoginByPhoneBodyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyLoginByPhoneBodyRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("phone", "codePublic", "registrationId", "codeSecret", "keyPublic")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")

  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("VerifyLoginByPhoneBodyRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyLoginByPhoneBodyRequest {
    var phone: String? = null
    var codePublic: String? = null
    var registrationId: String? = null
    var codeSecret: String? = null
    var keyPublic: String? = null
    // Reading an option clears one bit: phone clears bit 0, codePublic bit 1, registrationId bit
    // 2, codeSecret bit 3 and keyPublic bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000001.inv().toInt()
        }
        1 -> {
          codePublic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000002.inv().toInt()
        }
        2 -> {
          registrationId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000004.inv().toInt()
        }
        3 -> {
          codeSecret = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000008.inv().toInt()
        }
        4 -> {
          keyPublic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000010.inv().toInt()
        }
        -1 -> {
          // Keys outside the five options are dropped, and a repeated key keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all five keys clears the low five bits and gives 0xFFFFFFE0. With only phone and
    // codeSecret, mask0 is 0xFFFFFFF6, so the bits still set for codePublic, registrationId and
    // keyPublic make the defaults constructor assign their default null.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      return VerifyLoginByPhoneBodyRequest(
        phone = phone,
        codePublic = codePublic,
        registrationId = registrationId,
        codeSecret = codeSecret,
        keyPublic = keyPublic,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VerifyLoginByPhoneBodyRequest> =
        this.constructorRef ?:
          VerifyLoginByPhoneBodyRequest::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only tells the synthetic defaults
      // constructor apart from the declared one.
      return localConstructor.newInstance(
        phone,
        codePublic,
        registrationId,
        codeSecret,
        keyPublic,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerifyLoginByPhoneBodyRequest?) {
    // A null value is rejected, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("codePublic")
    stringAdapter.toJson(writer, value_.codePublic)
    writer.name("registrationId")
    stringAdapter.toJson(writer, value_.registrationId)
    writer.name("codeSecret")
    stringAdapter.toJson(writer, value_.codeSecret)
    writer.name("keyPublic")
    stringAdapter.toJson(writer, value_.keyPublic)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<VerifyLoginByPhoneBodyRequest>? = null
}
