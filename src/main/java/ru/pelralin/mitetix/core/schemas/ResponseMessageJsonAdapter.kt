/*
 * Reads and writes ResponseMessage<T> for one concrete T that is supplied when Moshi builds the
 * adapter. The body goes through the adapter Moshi returns for that type and the head through the
 * ResponseHead adapter, so decoding nests one adapter inside another.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused", "UNCHECKED_CAST")
class ResponseMessageJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResponseMessage<T>>() {

    init {
        // types holds the type argument for T, for example [String::class.java] for
        // ResponseMessage<String>. Any other count throws IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("body", "head")

    private val nullableTNullableAnyAdapter = moshi.adapter<T>(types[0], emptySet(), "body")

    private val responseHeadAdapter = moshi.adapter<ResponseHead>(ResponseHead::class.java, emptySet(), "head")

    override fun toJson(writer: JsonWriter, value_: ResponseMessage<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableTNullableAnyAdapter.toJson(writer, value_.body)
        writer.name("head")
        responseHeadAdapter.toJson(writer, value_.head)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseMessage)"

    override fun fromJson(reader: JsonReader): ResponseMessage<T> {
        reader.beginObject()
        var body: Any? = null
        var bodySet = 0
        var head: ResponseHead? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = nullableTNullableAnyAdapter.fromJson(reader)
                    bodySet = 0xfffffffe.toInt() and bodySet or 0x1
                }
                // head is non-nullable, so an explicit JSON null throws a JsonDataException that
                // names the path.
                1 -> head = responseHeadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("head", "head", reader)
            }
        }
        reader.endObject()
        val result = ResponseMessage<T>()
        // Assigned whenever the key appeared, even as null. The cast is unchecked and relies on
        // the body adapter producing a T.
        if (bodySet != 0) {
            result.body = body as T
        }
        // A missing head keeps the empty ResponseHead made by the constructor.
        result.head = head ?: result.head
        return result
    }
}
