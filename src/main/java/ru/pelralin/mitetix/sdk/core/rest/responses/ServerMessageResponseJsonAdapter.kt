/*
 * Moshi adapter that reads and writes ServerMessageResponse as a JSON object. The "body" key is
 * parsed by the adapter for the type argument, and the "head" key is parsed as HeadResponse. The
 * constructor resolves both delegate adapters once from the single type argument. fromJson accepts
 * the keys in any order and builds the result only after the object closes, while toJson always
 * writes both keys.
 */
package ru.pelralin.mitetix.sdk.core.rest.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class ServerMessageResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ServerMessageResponse<T>>() {
    private val options: Options = Options.of("body", "head")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?>

    private val headResponseAdapter: JsonAdapter<HeadResponse>

    init {
        // Exactly one type argument must be supplied, matching the single type parameter T.
        require(types.size == 1) {
            (("TypeVariable mismatch: Expecting " + 1) + " type for generic type variables [T], but received " +
                    types.size)
        }
        val T: Type = types[0]
        this.nullableTNullableAnyAdapter = moshi.adapter(T, emptySet(), "body")
        this.headResponseAdapter = moshi.adapter<HeadResponse>(
            HeadResponse::class.java,
            emptySet(),
            "head"
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ServerMessageResponse" + ")"

    override fun fromJson(reader: JsonReader): ServerMessageResponse<T> {
        var bodyInitialized = false
        var bodyValue: T? = null
        var headValue: HeadResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for body, 1 for head) or -1 for any
            // other key.
            when (reader.selectName(options)) {
                0 -> {
                    bodyValue = nullableTNullableAnyAdapter.fromJson(reader)
                    bodyInitialized = true
                }
                1 -> {
                    headValue = headResponseAdapter.fromJson(reader)
                    // An explicit JSON null for head throws instead of replacing the default.
                    if (headValue == null) {
                        throw Util.unexpectedNull(
                            "head", "head", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        val _result: ServerMessageResponse<T> = ServerMessageResponse<T>()
        // Body is assigned only when its key appeared; otherwise the constructor's null default
        // stays.
        if (bodyInitialized) {
            _result.body = bodyValue
        }
        // When head was absent, the empty HeadResponse made by the constructor is kept, so head is
        // never null.
        _result.head = if (headValue != null) headValue else _result.head
        return _result
    }

    override fun toJson(writer: JsonWriter, value: ServerMessageResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableTNullableAnyAdapter.toJson(writer, value.body)
        writer.name("head")
        headResponseAdapter.toJson(writer, value.head)
        writer.endObject()
    }
}
