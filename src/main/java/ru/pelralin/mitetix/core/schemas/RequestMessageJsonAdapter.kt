/*
 * Converts RequestMessage<T> to and from JSON with Moshi. It hands the body to an adapter for the
 * concrete type argument and the head to the RequestHead adapter. Reading tracks whether body
 * appeared with a bitmask, but tracks head through its nullable local. Writing always emits both
 * keys.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class RequestMessageJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<RequestMessage<T>>() {
    /**
     * Moshi passes the type arguments of the requested RequestMessage type. For
     * RequestMessage<Foo> the array is [Foo], and any other size fails construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("body", "head")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "body")

    private val requestHeadAdapter: JsonAdapter<RequestHead> = moshi.adapter(RequestHead::class.java,
        emptySet(), "head")

    override fun fromJson(reader: JsonReader): RequestMessage<T> {
        var body: T? = null
        var head: RequestHead? = null

        // bit per field that appeared in the JSON
        var _set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = nullableTNullableAnyAdapter.fromJson(reader)
                    _set = _set or (1 shl 0)
                }
                1 -> {
                    // A JSON null head is rejected with an exception naming head, because the
                    // property is non-null.
                    var _this: RequestHead = requestHeadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("head", "head", reader)
                    // No bit is needed here, since the local stays null only when the key was
                    // absent.
                    head = _this
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: RequestMessage<T> = RequestMessage<T>()
        if (_set and (1 shl 0) != 0) {
            result.body = body
        }
        // An absent head keeps the fresh RequestHead created by the constructor.
        result.head = head ?: (result.head)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RequestMessage<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        // A null body still has its name written. Whether the pair appears depends on the writer's
        // serializeNulls setting.
        nullableTNullableAnyAdapter.toJson(writer, value_.body)
        writer.name("head")
        requestHeadAdapter.toJson(writer, value_.head)
        writer.endObject()
    }

    override fun toString(): String {
        val capacity: Int = 22 + "RequestMessage".length
        val sb: StringBuilder = StringBuilder(capacity)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RequestMessage")
        return sb.append(')').toString()
    }
}
