/*
 * Moshi adapter for the outer ServerResponse, which has a single "message" key. It hands the
 * message to an adapter for ServerMessageResponse that uses the same type argument. This is how
 * the body's type reaches the inner adapter. Any other key is skipped.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class ServerResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ServerResponse<T>>() {
    val options: Options = Options.of("message")
    val messageAdapter: JsonAdapter<ServerMessageResponse<T>?>
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        // For example, with types[0] = String the type becomes ServerMessageResponse<String>, and
        // Moshi is asked for an adapter of exactly that type.
        val type: Type = Types.newParameterizedType(ServerMessageResponse::class.java, types[0])
        messageAdapter = moshi.adapter(type, emptySet(), "message")
    }
    override fun fromJson(reader: JsonReader): ServerResponse<T> {
        var message: ServerMessageResponse<T>? = null
        var message_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // With only one option, selectName returns either 0 or -1, so these two branches cover
            // every key.
            when (reader.selectName(options)) {
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    message_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Also skips nested objects or arrays under an unknown key, which keeps the
                    // reader in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ServerResponse<T>()
        // If the message key never appears, message stays null in the result.
        if (message_isSet) {
            result.message = message
        }
        return result
    }
    /**
     * A null value_ throws, and the message key is written on every call, even when message is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ServerResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServerResponse").append(')')
    }
}
