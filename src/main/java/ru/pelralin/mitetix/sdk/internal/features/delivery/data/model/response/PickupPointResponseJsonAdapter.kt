/*
 * Converts pickup point JSON objects to and from PickupPointResponse with Moshi. fromJson matches
 * each key against a fixed options list, reads its value through one of three shared value
 * adapters and clears one bit per key in a mask. When every key was seen it calls the regular
 * constructor; otherwise it passes the mask to the Kotlin defaults constructor, which is found
 * once by reflection and cached. toJson writes all seven properties in a fixed order.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class PickupPointResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PickupPointResponse>() {
    /**
     * Key order matters here because selectName returns the index into this list, and the when
     * branches in fromJson are keyed on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "address", "schedule", "lon", "lat", "partner")

    private val idAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This one adapter is shared by name, address, schedule and partner.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "lat")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; if two threads miss at
     * once, both look it up and the later write wins, which only repeats the work.
     */
    @Volatile
    private var constructorCache: Constructor<PickupPointResponse>? = null

    override fun fromJson(reader: JsonReader): PickupPointResponse {
        reader.beginObject()
        // -1 has every bit set; bit n stands for option n and is cleared once that key is read, so
        // the bits still set mark missing properties.
        var bitmask = -1

        var id: Long? = null
        var name: String? = null
        var address: String? = null
        var schedule: String? = null
        var lat: Float? = null
        var lon: Float? = null
        var partner: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // rather than the default; a repeated key overwrites the earlier value.
                    id = idAdapter.fromJson(reader)
                    bitmask = bitmask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 2.inv()
                }
                2 -> {
                    address = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 4.inv()
                }
                3 -> {
                    schedule = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 8.inv()
                }
                4 -> {
                    lat = floatAdapter.fromJson(reader)
                    bitmask = bitmask and 0x10.inv()
                }
                5 -> {
                    lon = floatAdapter.fromJson(reader)
                    bitmask = bitmask and 0x20.inv()
                }
                6 -> {
                    partner = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were present in the JSON
        if (bitmask == -128) {
            // Example: with only partner missing, bits 0x01 to 0x20 are cleared, giving -64 rather
            // than -128, so the defaults path below runs instead.
            return PickupPointResponse(id, name, address, schedule, lat, lon, partner)
        }

        // Some properties missing: use the synthetic constructor that applies default values
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorCache ?: run {
            // The defaults constructor takes the seven properties plus an Int mask and a
            // DefaultConstructorMarker; the listed types must match the declared parameter types
            // exactly, or the lookup throws NoSuchMethodException.
            val cons = PickupPointResponse::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Float::class.javaObjectType, Float::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            )
            constructorCache = cons
            cons
        }

        // The mask tells the constructor which arguments to replace with their declared defaults,
        // and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id, name, address, schedule, lat, lon, partner, bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickupPointResponse?) {
        // Null values are rejected; callers that must write nulls wrap this adapter with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("schedule")
        stringAdapter.toJson(writer, value_.schedule)
        writer.name("lon")
        floatAdapter.toJson(writer, value_.lat)
        writer.name("lat")
        floatAdapter.toJson(writer, value_.lon)
        writer.name("partner")
        stringAdapter.toJson(writer, value_.partner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickupPointResponse)"
}
