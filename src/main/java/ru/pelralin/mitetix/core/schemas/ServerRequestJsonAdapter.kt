/*
 * Reads and writes ServerRequest<T> for one concrete T, handing the message object to the Moshi
 * adapter for RequestMessage parameterized with that same T.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused", "UNCHECKED_CAST")
class ServerRequestJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ServerRequest<T>>() {

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("message")

    /**
     * Types.newParameterizedType passes T down, so the inner adapter sees RequestMessage<T> rather
     * than a raw type.
     */
    private val requestMessageOfTNullableAnyAdapter = moshi.adapter<RequestMessage<T>>(
        Types.newParameterizedType(RequestMessage::class.java, types[0]),
        emptySet(), "message"
    )

    override fun toJson(writer: JsonWriter, value_: ServerRequest<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        requestMessageOfTNullableAnyAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerRequest)"

    override fun fromJson(reader: JsonReader): ServerRequest<T> {
        reader.beginObject()
        var message: RequestMessage<T>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than message are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // message is non-nullable, so an explicit JSON null throws a JsonDataException
                // instead of being stored.
                0 -> message = requestMessageOfTNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        val result = ServerRequest<T>()
        // When the key is absent, the default RequestMessage from the property initializer is
        // kept, so result.message is never null.
        result.message = message ?: result.message
        return result
    }
}
