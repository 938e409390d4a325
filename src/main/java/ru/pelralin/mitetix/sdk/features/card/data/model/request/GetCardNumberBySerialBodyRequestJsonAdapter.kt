/*
 * Reads and writes GetCardNumberBySerialBodyRequest as a JSON object with the single key "serial".
 * fromJson keeps that key, skips any other, and will not build the request without a non-null
 * serial. toJson writes only that key, so msgType never reaches the JSON.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import s5.c

internal class GetCardNumberBySerialBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCardNumberBySerialBodyRequest>() {
    private val options = JsonReader.Options.of("serial")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "serial")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): GetCardNumberBySerialBodyRequest {
        var serial: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value throws the exception built by c.l at once. If the key
                // repeats, the last value wins.
                0 -> serial = stringAdapter.fromJson(reader) ?: throw c.l("serial", "serial", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Serial is still null here only when the key never appeared, which throws the exception
        // built by c.g.
        return GetCardNumberBySerialBodyRequest(
            serial = serial ?: throw c.g("serial", "serial", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetCardNumberBySerialBodyRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serial")
        stringAdapter.toJson(writer, value_.serial)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCardNumberBySerialBodyRequest)"
}
