/*
 * Reads and writes RegisterPushIdRequestBody as a JSON object that holds only "registrationId",
 * handing the value to a nullable string delegate. Reading skips unknown keys, builds the body
 * with its no-argument constructor, and assigns registrationId only when the key appeared.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterPushIdRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPushIdRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("registrationId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(java.lang.String::class.java, emptySet(), "registrationId")

    override fun toJson(writer: JsonWriter, value_: RegisterPushIdRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("registrationId")
        nullableStringAdapter.toJson(writer, value_.registrationId)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RegisterPushIdRequestBody {
        reader.beginObject()

        var registrationId: String? = null
        // The flag separates an explicit null from an absent key: {"registrationId":null} assigns
        // null, while {} leaves the constructor's value.
        var ifRegistrationId = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped together with their values. If registrationId is
                    // repeated, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    registrationId = nullableStringAdapter.fromJson(reader)
                    ifRegistrationId = true
                }
            }
        }

        reader.endObject()
        val body = RegisterPushIdRequestBody()
        if (ifRegistrationId) {
            body.registrationId = registrationId
        }
        return body
    }

    override fun toString(): String {
        // Capacity 47 matches the length of the appended text.
        return buildString(47) { append("GeneratedJsonAdapter(RegisterPushIdRequestBody)") }
    }
}
