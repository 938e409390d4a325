/*
 * Moshi adapter for MarkAllPushAsReadRequest. Writing always produces an empty JSON object.
 * Reading accepts any object and returns a fresh request. The options list is empty, so selectName
 * never matches and every name and value goes to the -1 branch to be skipped.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MarkAllPushAsReadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarkAllPushAsReadRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toJson(writer: JsonWriter, value: MarkAllPushAsReadRequest?) {
        if (value == null) {
            // Null is rejected here, so callers that may pass null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarkAllPushAsReadRequest)"

    override fun fromJson(reader: JsonReader): MarkAllPushAsReadRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarkAllPushAsReadRequest()
    }
}
