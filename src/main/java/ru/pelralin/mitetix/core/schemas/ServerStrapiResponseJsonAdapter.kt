/*
 * Converts a JSON object with "data" and "meta" keys to and from ServerStrapiResponse<T>, where
 * data is a list of the element type given at construction. Moshi supplies the adapters for the
 * list and for StrapiMetaResponse once, in the constructor, and they are reused on every call.
 * fromJson copies onto a new result only the keys it actually saw and skips all others. toJson
 * always writes both names.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class ServerStrapiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ServerStrapiResponse<T>>() {
    init {
        // Exactly one type is required because types[0] becomes the list element type below;
        // passing two throws IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T]," +
                " but received ${types.size}"
        }
    }
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")
    private val nullableStrapiMetaResponseAdapter: JsonAdapter<StrapiMetaResponse?> =
        moshi.adapter(StrapiMetaResponse::class.java, emptySet(), "meta")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ServerStrapiResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerStrapiResponse<T> {
        var data_: List<T>? = null
        var meta: StrapiMetaResponse? = null
        // The flags tell an absent key from an explicit null: {"data":null} assigns null, while a
        // missing "data" leaves the constructor's value.
        var data_Set: Boolean = false
        var metaSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = nullableListOfTNullableAnyAdapter.fromJson(reader)
                    data_Set = true
                }
                1 -> {
                    meta = nullableStrapiMetaResponseAdapter.fromJson(reader)
                    metaSet = true
                }
                -1 -> {
                    // Unmatched keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ServerStrapiResponse<T>()
        if (data_Set) {
            result.data = data_
        }
        if (metaSet) {
            result.meta = meta
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ServerStrapiResponse<T>?) {
        if (value_ == null) {
            // Null values are rejected here; the adapter's nullSafe() wrapper handles them
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("meta")
        nullableStrapiMetaResponseAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
