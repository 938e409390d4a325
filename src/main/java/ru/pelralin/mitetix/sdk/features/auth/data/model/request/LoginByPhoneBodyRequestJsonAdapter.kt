/*
 * Reads and writes LoginByPhoneBodyRequest as a JSON object with the keys token and tokenType,
 * both through one shared nullable String adapter. fromJson records in a bit mask which keys
 * appeared. When a key is missing, it builds the object through the Kotlin defaults constructor,
 * looked up by reflection and then cached. toJson always emits both keys in a fixed order and
 * never writes msgType.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ke.Strings
import s5.Util2

import java.lang.reflect.Constructor

internal class LoginByPhoneBodyRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginByPhoneBodyRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is token, 1 is tokenType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "tokenType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<LoginByPhoneBodyRequest>? = null

    override fun fromJson(reader: JsonReader): LoginByPhoneBodyRequest {
        var token: String? = null
        var tokenType: String? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With both keys present the mask is -1 with bits 0 and 1 cleared, 0xfffffffc, so the
        // plain constructor runs. With only token present the mask is 0xfffffffe, and its set bit
        // 1 tells the defaults constructor to use tokenType's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return LoginByPhoneBodyRequest(token, tokenType)
        } else {
            val localConstructor = constructorRef ?: LoginByPhoneBodyRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util2.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(token, tokenType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginByPhoneBodyRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("tokenType")
        nullableStringAdapter.toJson(writer, value.tokenType)
        writer.endObject()
    }

    override fun toString(): String = Strings.build(
        45, "GeneratedJsonAdapter(LoginByPhoneBodyRequest)", "toString(...)"
    )
}
