/*
 * Converts GetPickupPointsResponse to and from JSON, handing the pointList array to a list adapter
 * for PickupPointResponse. The target class has a no-argument constructor, so fromJson builds the
 * object first and sets the list only if the key appeared.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GetPickupPointsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPickupPointsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pointList")

    /**
     * Types.newParameterizedType builds the List<PickupPointResponse> type, so Moshi can supply a
     * list adapter that decodes each element with the PickupPointResponse adapter.
     */
    private val pickupPointsAdapter: JsonAdapter<List<PickupPointResponse>?> =
        moshi.adapter<List<PickupPointResponse>?>(
            Types.newParameterizedType(List::class.java, PickupPointResponse::class.java),
            emptySet(),
            "pickupPoints",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetPickupPointsResponse)"

    override fun fromJson(reader: JsonReader): GetPickupPointsResponse {
        var pickupPoints: List<PickupPointResponse>? = null
        var mask = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pickupPoints = pickupPointsAdapter.fromJson(reader)
                    mask = mask or 1
                }
            }
        }
        reader.endObject()
        val result = GetPickupPointsResponse()
        // The mask stays 0 when pointList is absent, leaving the property at its initial null; a
        // present key, even with a JSON null, assigns the parsed value.
        if (mask != 0) {
            result.pickupPoints = pickupPoints
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetPickupPointsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointList")
        pickupPointsAdapter.toJson(writer, value_.pickupPoints)
        writer.endObject()
    }
}
