/*
 * Reads and writes SearchDeliveryVariantsResponse with Moshi. The list is handled by an adapter
 * that Moshi resolves for List<DeliveryVariantResponse>. fromJson creates the object with its
 * no-argument constructor and assigns the list only if pageRecords was present.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsontypes.TypeUtil

internal class SearchDeliveryVariantsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchDeliveryVariantsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    private val nullableListOfDeliveryVariantResponseAdapter:
            JsonAdapter<List<DeliveryVariantResponse>?> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java,
            DeliveryVariantResponse::class.java), emptySet(), "deliveryVariants")

    override fun toString(): String = "GeneratedJsonAdapter(SearchDeliveryVariantsResponse)"

    override fun fromJson(reader: JsonReader): SearchDeliveryVariantsResponse {
        var result0: List<DeliveryVariantResponse>? = null
        // This flag tells a missing key apart from an explicit null. Only a present key overwrites
        // the property's initial value, which keeps the initializer's default when the key is
        // absent.
        var set0 = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableListOfDeliveryVariantResponseAdapter.fromJson(reader)
                    set0 = true
                }
                -1 -> {
                    // Other keys are skipped with their values, so they never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SearchDeliveryVariantsResponse()
        if (set0) {
            result.deliveryVariants = result0
        }
        return result
    }

    override fun toJson(writer: JsonWriter, response: SearchDeliveryVariantsResponse?) {
        if (response == null) {
            // A null response must go through a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfDeliveryVariantResponseAdapter.toJson(writer, response.deliveryVariants)
        writer.endObject()
    }
}
