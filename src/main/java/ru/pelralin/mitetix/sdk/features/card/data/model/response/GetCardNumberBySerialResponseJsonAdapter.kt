/*
 * Reads and writes GetCardNumberBySerialResponse as a JSON object with the single key cardnumber.
 * The class has a no-argument constructor, so fromJson creates it empty and assigns cardNumber
 * afterwards; toJson writes that one field back.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetCardNumberBySerialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCardNumberBySerialResponse>() {
    private val options = JsonReader.Options.of("cardnumber")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "cardNumber")

    override fun fromJson(reader: JsonReader): GetCardNumberBySerialResponse {
        var cardNumber: String? = null
        // Tracks presence separately from the value. A JSON null sets cardNumber to null, while a
        // missing key leaves the property at its own initializer.
        var cardNumber_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    cardNumber_isSet = true
                }

                -1 -> {
                    // Any key other than exactly cardnumber, including one with different casing,
                    // is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCardNumberBySerialResponse()
            .apply {
                if (cardNumber_isSet) {
                    this.cardNumber = cardNumber
                }
            }
    }

    override fun toJson(writer: JsonWriter, value: GetCardNumberBySerialResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardnumber")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.endObject()
    }

    /**
     * 51 is 21 + 29 + 1, the lengths of the appended parts.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("GetCardNumberBySerialResponse").append(')')
    }
}
