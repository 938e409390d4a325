/*
 * Reads and writes SearchDeliveryVariantsResponseBody, whose deliveryVariants property travels
 * under the JSON key pageRecords. fromJson matches only that key, skips all others and builds a
 * fresh body. toJson writes that key and then closes the object.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.DeliveryVariant

internal class SearchDeliveryVariantsResponseBodyJsonAdapter(moshi: Moshi):
    com.squareup.moshi.JsonAdapter<SearchDeliveryVariantsResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageRecords",
    )

    /**
     * The last argument is the property name deliveryVariants, not the JSON key; Moshi uses it to
     * name the field if no adapter can be found for this list type.
     */
    private val nullableListOfDeliveryVariantAdapter: JsonAdapter<List<DeliveryVariant>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DeliveryVariant::class.java),
            emptySet(), "deliveryVariants")

    /**
     * Capacity 56 is 21 + 34 + 1: the prefix, the type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SearchDeliveryVariantsResponseBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchDeliveryVariantsResponseBody {
        var deliveryVariants: List<DeliveryVariant>? = null
        var deliveryVariantsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deliveryVariants = nullableListOfDeliveryVariantAdapter.fromJson(reader)
                    deliveryVariantsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader at the value after this
        // object for any enclosing adapter.
        reader.endObject()
        return SearchDeliveryVariantsResponseBody().apply {
            if (deliveryVariantsSet) {
                this.deliveryVariants = deliveryVariants
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchDeliveryVariantsResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        // A null list is passed on unchanged, and the list adapter decides how it is written.
        nullableListOfDeliveryVariantAdapter.toJson(writer, value_.deliveryVariants)
        writer.endObject()
    }
}
