/*
 * Parses and writes LoginByPhoneResponse as a JSON object with the single key codePublic, using a
 * shared nullable String adapter. fromJson uses bit 0 of a mask to note whether the key appeared
 * and chooses the constructor from that. toJson rejects a null object and writes the key.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ke.Strings
import s5.Util2

import java.lang.reflect.Constructor

internal class LoginByPhoneResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginByPhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("codePublic")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "codePublic")

    @Volatile
    private var constructorRef: Constructor<LoginByPhoneResponse>? = null

    override fun fromJson(reader: JsonReader): LoginByPhoneResponse {
        var codePublic: String? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key makes selectName return -1, so its name and value are skipped and the
            // loop goes on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    codePublic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A present key clears bit 0, giving 0xfffffffe. An empty object {} leaves the mask at -1,
        // so the defaults constructor is used with codePublic's null default.
        if (mask0 == 0xfffffffe.toInt()) {
            return LoginByPhoneResponse(codePublic)
        } else {
            val localConstructor = constructorRef ?: LoginByPhoneResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util2.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(codePublic, mask0, null)
        }
    }

    /**
     * Throws on a null object; a null codePublic is passed on to the String adapter, so how it
     * appears depends on the writer.
     */
    override fun toJson(writer: JsonWriter, value: LoginByPhoneResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("codePublic")
        nullableStringAdapter.toJson(writer, value.codePublic)
        writer.endObject()
    }

    override fun toString(): String = Strings.build(
        42, "GeneratedJsonAdapter(LoginByPhoneResponse)", "toString(...)"
    )
}
