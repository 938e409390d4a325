/*
 * Converts VerifyLoginByPhoneBodyRequest to and from a JSON object with five nullable string keys,
 * all handled by one shared String adapter. fromJson tracks the keys it saw in a bit mask, one bit
 * per field in declaration order. It picks the plain constructor only when all five were present;
 * otherwise it calls the cached Kotlin defaults constructor. toJson writes the five keys in the
 * same order and leaves msgType out.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ke.Strings
import s5.Util2

import java.lang.reflect.Constructor

internal class VerifyLoginByPhoneBodyRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyLoginByPhoneBodyRequest>() {
    /**
     * Positions in this list are the indices returned by selectName and must stay aligned with the
     * when branches and the mask bits below: phone is 0 through keyPublic at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone", "codePublic", "registrationId", "codeSecret", "keyPublic"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<VerifyLoginByPhoneBodyRequest>? = null

    override fun fromJson(reader: JsonReader): VerifyLoginByPhoneBodyRequest {
        var phone: String? = null
        var codePublic: String? = null
        var registrationId: String? = null
        var codeSecret: String? = null
        var keyPublic: String? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated known key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    codePublic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    registrationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    codeSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    keyPublic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key appeared, even if its
        // value was JSON null. If codeSecret alone is missing the mask is 0xffffffe8, with bit 3
        // still set, and the defaults constructor supplies its null default.
        if (mask0 == 0xffffffe0.toInt()) {
            return VerifyLoginByPhoneBodyRequest(
                phone, codePublic, registrationId, codeSecret, keyPublic
            )
        } else {
            // The constructor is resolved on first need and kept in constructorRef; concurrent
            // first calls may each look it up, and each stores an equivalent reference.
            val localConstructor = constructorRef ?: VerifyLoginByPhoneBodyRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util2.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                phone, codePublic, registrationId, codeSecret, keyPublic, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VerifyLoginByPhoneBodyRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("codePublic")
        nullableStringAdapter.toJson(writer, value.codePublic)
        writer.name("registrationId")
        nullableStringAdapter.toJson(writer, value.registrationId)
        writer.name("codeSecret")
        nullableStringAdapter.toJson(writer, value.codeSecret)
        writer.name("keyPublic")
        nullableStringAdapter.toJson(writer, value.keyPublic)
        writer.endObject()
    }

    override fun toString(): String = Strings.build(
        51, "GeneratedJsonAdapter(VerifyLoginByPhoneBodyRequest)", "toString(...)"
    )
}
