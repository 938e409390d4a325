/*
 * Converts SearchDeliveryVariantsResponse to and from JSON with Moshi. fromJson reads only the
 * pageRecords key, passes its array to a list adapter for the element type and skips every other
 * key. It then builds the object with its no-argument constructor and assigns the property
 * afterwards. toJson writes the list back under the same key.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SearchDeliveryVariantsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchDeliveryVariantsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    /**
     * A parameterized List type is built so that Moshi resolves the element adapter for
     * DeliveryVariantResponse instead of a raw list.
     */
    private val deliveryVariantsAdapter: JsonAdapter<List<DeliveryVariantResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeliveryVariantResponse::class.java,
            ),
            emptySet(),
            "deliveryVariants",
        )

    override fun fromJson(reader: JsonReader): SearchDeliveryVariantsResponse {
        reader.beginObject()
        var deliveryVariants: List<DeliveryVariantResponse>? = null
        // Tracks whether the key appeared, so a missing key can be told apart from an explicit
        // JSON null.
        var set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If pageRecords appears more than once, the last value read is kept.
                    deliveryVariants = deliveryVariantsAdapter.fromJson(reader)
                    set = true
                }
            }
        }

        reader.endObject()
        // The property is assigned only when the key was read; otherwise it keeps its initializer,
        // null.
        return SearchDeliveryVariantsResponse().also {
            if (set) it.deliveryVariants = deliveryVariants
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchDeliveryVariantsResponse?) {
        // Null values are rejected; callers that must write nulls wrap this adapter with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pageRecords")
        deliveryVariantsAdapter.toJson(writer, value_.deliveryVariants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchDeliveryVariantsResponse)"
}
