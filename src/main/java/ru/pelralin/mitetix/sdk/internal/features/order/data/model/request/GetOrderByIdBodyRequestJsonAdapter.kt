/*
 * Converts GetOrderByIdBodyRequest to and from JSON, reading the single required key "id" and
 * ignoring any other keys.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GetOrderByIdBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderByIdBodyRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
    )

    /**
     * Primitive int type, since id is non-null; a JSON null is turned into an error that names id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(GetOrderByIdBodyRequest)"

    override fun fromJson(reader: JsonReader): GetOrderByIdBodyRequest {
        reader.beginObject()
        // Boxed so that null can mean the key has not been seen yet.
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // An empty object, or one with only unknown keys, fails here instead of building a request
        // with a made-up id. By contrast, {"id": 7} builds a request with id 7.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return GetOrderByIdBodyRequest(
            id
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderByIdBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes only id; msgType has no backing field and is not written.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
