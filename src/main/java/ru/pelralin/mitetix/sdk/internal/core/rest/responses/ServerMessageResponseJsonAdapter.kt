/*
 * Moshi adapter that reads and writes ServerMessageResponse for a single body type. The
 * constructor gets a body adapter for the one type argument and a HeadResponse adapter from the
 * given Moshi. fromJson walks the object's keys once and matches them against options. It builds a
 * fresh ServerMessageResponse only after the closing brace.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import com.squareup.moshi.internal.Util

class ServerMessageResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ServerMessageResponse<T>>() {
    val options: Options
    val bodyAdapter: JsonAdapter<T?>
    val headAdapter: JsonAdapter<HeadResponse>
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        // The order matters here: selectName returns 0 for "body" and 1 for "head", and the when
        // branches in fromJson depend on those numbers.
        options = Options.of("body", "head")
        bodyAdapter = moshi.adapter(types[0], emptySet(), "body")
        headAdapter = moshi.adapter(HeadResponse::class.java, emptySet(), "head")
    }
    override fun fromJson(reader: JsonReader): ServerMessageResponse<T> {
        var body: T? = null
        var head: HeadResponse? = null
        // Records whether the body key appeared, so an explicit null body is kept apart from an
        // absent one.
        var body_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = bodyAdapter.fromJson(reader)
                    body_isSet = true
                }
                // A JSON null for head throws, rather than falling back to the default
                // HeadResponse.
                1 -> head = headAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "head", "head", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ServerMessageResponse<T>()
        if (body_isSet) {
            result.body = body
        }
        // When there is no head key, the empty HeadResponse created by the constructor is kept.
        result.head = head ?: result.head
        return result
    }
    /**
     * Writes both keys on every call, in body-then-head order, even when body is null.
     */
    override fun toJson(writer: JsonWriter, value_: ServerMessageResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.name("head")
        headAdapter.toJson(writer, value_.head)
        writer.endObject()
    }
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ServerMessageResponse").append(')')
    }
}
