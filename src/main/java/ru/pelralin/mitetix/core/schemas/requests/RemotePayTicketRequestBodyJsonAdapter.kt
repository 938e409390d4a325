/*
 * Reads and writes RemotePayTicketRequestBody as {"orderTariffId": number}. The constructor needs
 * a non-null Long, so reading gathers the value into a nullable local. It calls the constructor
 * only after the object is closed and the value is known to be present.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RemotePayTicketRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePayTicketRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("orderTariffId")

    /**
     * Built from the primitive long type, so the property is written as a plain JSON number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "orderTariffId")

    override fun toJson(writer: JsonWriter, value_: RemotePayTicketRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderTariffId")
        longAdapter.toJson(writer, value_.orderTariffId)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RemotePayTicketRequestBody {
        reader.beginObject()

        var orderTariffId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A value that reads as null is rejected through Util.unexpectedNull instead
                    // of being stored. If the key repeats, the last value wins.
                    orderTariffId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderTariffId",
                        "orderTariffId",
                        reader
                    )
                }
            }
        }

        reader.endObject()
        // A missing key leaves the local null, and the read fails through Util.missingProperty
        // rather than inventing a default. For example, {} fails, while {"orderTariffId":7} yields
        // a body with 7.
        if (orderTariffId == null) {
            throw Util.missingProperty("orderTariffId", "orderTariffId", reader)
        }
        return RemotePayTicketRequestBody(orderTariffId)
    }

    override fun toString(): String {
        // Capacity 48 equals the length of the appended text.
        return buildString(48) { append("GeneratedJsonAdapter(RemotePayTicketRequestBody)") }
    }
}
