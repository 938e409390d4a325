/*
 * Reads and writes GetOrderByIdBodyRequest as a JSON object with a single required integer id.
 * fromJson skips unknown names and keeps the last id if it repeats; toJson writes only id.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import s5.Util

internal class GetOrderByIdBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetOrderByIdBodyRequest>() {
    private val options = JsonReader.Options.of("id")

    private val intAdapter = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("GetOrderByIdBodyRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetOrderByIdBodyRequest {
        // Nullable only so that an absent id can be detected after the loop.
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null id fails here at once rather than being treated as absent.
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // Reaching this point without any id throws the exception built by Util.missingProperty.
        return GetOrderByIdBodyRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetOrderByIdBodyRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
