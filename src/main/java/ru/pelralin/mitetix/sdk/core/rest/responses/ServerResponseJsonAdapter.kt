/*
 * Moshi adapter for the outer ServerResponse envelope, which has a single "message" key. It builds
 * the parameterized type ServerMessageResponse<T> from its one type argument. It then hands the
 * nested object to the adapter Moshi resolves for that type, so the body type flows from here to
 * the inner adapter.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class ServerResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ServerResponse<T>>() {
    private val options: Options = Options.of("message")

    private val nullableServerMessageResponseOfTNullableAnyAdapter: JsonAdapter<ServerMessageResponse<T>?>

    init {
        require(types.size == 1) {
            (("TypeVariable mismatch: Expecting " + 1) + " type for generic type variables [T], but received " +
                    types.size)
        }
        val T: Type = types[0]
        // For T = Int the requested type is ServerMessageResponse<Int>, so body values are parsed
        // as Int.
        this.nullableServerMessageResponseOfTNullableAnyAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    ServerMessageResponse::class.java, T
                ), emptySet(), "message"
            )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ServerResponse" + ")"

    override fun fromJson(reader: JsonReader): ServerResponse<T> {
        var messageInitialized = false
        var messageValue: ServerMessageResponse<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key marks message as seen even when its value is JSON null, in
                    // which case null is stored.
                    messageInitialized = true
                    messageValue = nullableServerMessageResponseOfTNullableAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys other than message are skipped together with their whole value, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        val _result: ServerResponse<T> = ServerResponse<T>()
        if (messageInitialized) {
            _result.message = messageValue
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value: ServerResponse<T>?) {
        // A null envelope must be written through nullSafe(); a null message inside a value is
        // passed on to the message adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableServerMessageResponseOfTNullableAnyAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
