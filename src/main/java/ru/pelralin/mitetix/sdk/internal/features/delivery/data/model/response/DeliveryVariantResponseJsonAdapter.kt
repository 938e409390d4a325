/*
 * Converts DeliveryVariantResponse to and from JSON with Moshi, using one adapter for its five
 * string fields and one for its two Float fields. fromJson reads keys in any order, stores each
 * matched value in a local and clears one mask bit per key seen. A full set of keys goes to the
 * primary constructor, and a partial set goes to the cached default-argument constructor. toJson
 * writes all seven keys using the same key-to-property pairs that fromJson reads.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliveryVariantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryVariantResponse>() {
    /**
     * selectName returns positions in this list, 0 for id through 6 for lat, and the when branches
     * and mask bits in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "worktime", "type", "lon", "lat",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Float::class.javaObjectType asks for the boxed java.lang.Float adapter, which matches the
     * nullable Float? properties rather than the primitive float.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<DeliveryVariantResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryVariantResponse)"

    override fun fromJson(reader: JsonReader): DeliveryVariantResponse {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var worktime: String? = null
        var type: String? = null
        var lat: Float? = null
        var lon: Float? = null
        // All bits are set at the start; the seven keys clear bits 0 to 6, so a complete object
        // leaves 0xFFFFFF80.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    worktime = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                // Index 5 is the key lon, whose value goes into the local lat and from there to
                // the lat parameter.
                5 -> {
                    lat = floatAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    lon = floatAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // Example: a payload with id, name and lon clears bits 1, 2 and 32, leaving 0xFFFFFFDC, so
        // the constructor with defaults is used.
        if (mask == 0xFFFFFF80.toInt()) {
            return DeliveryVariantResponse(
                id = id,
                name = name,
                description = description,
                worktime = worktime,
                type = type,
                lat = lat,
                lon = lon,
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: boxed Float for the
            // two coordinates, then the primitive int mask and the marker class.
            val localConstructor: Constructor<DeliveryVariantResponse> =
                constructorRef ?: DeliveryVariantResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                id,
                name,
                description,
                worktime,
                type,
                lat,
                lon,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryVariantResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("worktime")
        stringAdapter.toJson(writer, value_.worktime)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Key lon is written from lat and key lat from lon, mirroring fromJson, so parsed
        // coordinates come back out under the keys they arrived with.
        writer.name("lon")
        floatAdapter.toJson(writer, value_.lat)
        writer.name("lat")
        floatAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }
}
