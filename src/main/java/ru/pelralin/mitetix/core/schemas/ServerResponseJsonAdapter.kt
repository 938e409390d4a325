/*
 * Reads and writes ServerResponse<T>, the outermost layer of a response. message goes through the
 * adapter for ResponseMessage<T>, which in turn handles the head and a body of type T. Unlike the
 * request side, message here is nullable.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Suppress("unused")
class ServerResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ServerResponse<T>>() {

    init {
        // Exactly one type argument is required; it is the one substituted for T throughout the
        // nested adapters.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("message")

    private val nullableResponseMessageOfTNullableAnyAdapter = moshi.adapter<ResponseMessage<T>?>(
        Types.newParameterizedType(ResponseMessage::class.java, types[0]),
        emptySet(), "message"
    )

    override fun toJson(writer: JsonWriter, value_: ServerResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableResponseMessageOfTNullableAnyAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerResponse)"

    override fun fromJson(reader: JsonReader): ServerResponse<T> {
        reader.beginObject()
        var message: ResponseMessage<T>? = null
        var messageSet = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted and stored as null; messageSet still becomes 1,
                    // from (0xfffffffe and 0) or 0x1.
                    message = nullableResponseMessageOfTNullableAnyAdapter.fromJson(reader)
                    messageSet = 0xfffffffe.toInt() and messageSet or 0x1
                }
            }
        }
        reader.endObject()
        val result = ServerResponse<T>()
        // Without the key, message stays null, just as with an explicit null.
        if (messageSet != 0) {
            result.message = message
        }
        return result
    }
}
