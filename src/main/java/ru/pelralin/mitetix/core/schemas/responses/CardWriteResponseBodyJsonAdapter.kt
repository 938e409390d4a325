/*
 * Converts CardWriteResponseBody to and from a JSON object with the single key "sectors",
 * delegating the list to a List<CardWriteSector> adapter. Because the class has no constructor
 * parameters, fromJson builds an instance with the no-argument constructor and copies the value
 * into the property only when the key was read.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.CardWriteSector

class CardWriteResponseBodyJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ru.pelralin.mitetix.core.schemas.responses.CardWriteResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sectors")

    private val nullableListOfCardWriteSectorAdapter: com.squareup.moshi.JsonAdapter<List<CardWriteSector>?> =
        moshi.adapter<List<CardWriteSector>?>(Types.newParameterizedType(List::class.java, CardWriteSector::class.java),
            emptySet(), "sectors")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CardWriteResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CardWriteResponseBody {
        var sectors: List<CardWriteSector>? = null
        // Tells apart an absent key from an explicit null: {"sectors":null} assigns null, while {}
        // leaves the property's own initializer in place.
        var sectors_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sectors = nullableListOfCardWriteSectorAdapter.fromJson(reader)
                    sectors_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardWriteResponseBody().apply {
            if (sectors_set) {
                this.sectors = sectors
            }
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CardWriteResponseBody?) {
        // Non-null values are always written as an object containing the "sectors" name, whose
        // value, null or not, goes through the list adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectors")
        this.nullableListOfCardWriteSectorAdapter.toJson(writer, value_.sectors)
        writer.endObject()
    }
}
