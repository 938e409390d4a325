/*
 * Converts GetPickupPointsBodyRequest to and from a JSON object with seven keys, passing each
 * value to a Moshi adapter for its boxed type. toJson writes every key in a fixed order. fromJson
 * matches keys by index against options and records which keys it has seen in a bit mask. It then
 * builds the object through the primary constructor, or through the Kotlin default-arguments
 * constructor when some keys were absent. That constructor is found by reflection and cached in
 * constructorRef, and all value adapters are taken from the Moshi instance once, when the adapter
 * is created.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class GetPickupPointsBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPickupPointsBodyRequest>() {

    /**
     * The key order here fixes the indices that selectName returns, and the when branches and mask
     * bits in fromJson depend on those indices, so reordering the keys needs matching edits there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "partner", "lon", "lat", "distance", "limit", "h24", "regionId"
    )

    private val partnerAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "partner"
    )

    /**
     * One Float adapter serves all three Float properties; the name argument only labels the
     * lookup in Moshi's error messages.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "lat"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "distance"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "regionId"
    )

    /**
     * Cached default-arguments constructor, looked up on the first parse that lacks a key.
     * Volatile makes a stored value visible to other threads, and concurrent first calls may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<GetPickupPointsBodyRequest>? = null

    override fun toJson(writer: JsonWriter, value: GetPickupPointsBodyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("partner")
        partnerAdapter.toJson(writer, (value)!!.partner)
        writer.name("lon")
        floatAdapter.toJson(writer, (value)!!.lat)
        writer.name("lat")
        floatAdapter.toJson(writer, (value)!!.lon)
        writer.name("distance")
        integerAdapter.toJson(writer, (value)!!.distance)
        writer.name("limit")
        floatAdapter.toJson(writer, (value)!!.limit)
        writer.name("h24")
        integerAdapter.toJson(writer, (value)!!.isWorkDayAndNight)
        writer.name("regionId")
        longAdapter.toJson(writer, (value)!!.regionId)
        writer.endObject()
    }

    override fun toString(): String {
        return (
            StringBuilder(48)
                .append("GeneratedJsonAdapter")
                .append('(')
                .append("GetPickupPointsBodyRequest")
                .append(')')
            ).toString()
    }

    override fun fromJson(reader: JsonReader): GetPickupPointsBodyRequest {
        reader.beginObject()

        var partner: String? = null
        var lat: Float? = null
        var lon: Float? = null
        var distance: Int? = null
        var limit: Float? = null
        var workDayAndNight: Int? = null
        var regionId: Long? = null
        // Bit i stays set while the key at options index i is unseen, and -1 starts with all bits
        // set. If the JSON holds only partner and regionId, bits 0 and 6 clear, giving 0xFFFFFFBE,
        // so bits 1 to 5 tell the default constructor to apply defaults for the other five
        // properties.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // value are skipped, and unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property is set to null
                    // rather than to its default.
                    partner = partnerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lat = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    lon = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    distance = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    limit = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    workDayAndNight = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    regionId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()

        // Every field was present; otherwise the bits still set pick the default values
        if (mask0 == 0xFFFFFF80.toInt()) {
            return GetPickupPointsBodyRequest(
                (partner), (lat),
                (lon),
                (distance),
                (limit),
                (workDayAndNight),
                (regionId)
            )
        } else {
            // The default-arguments constructor takes the seven values, then the int mask, then a
            // marker parameter passed as null. Every default in this class is null, so the result
            // matches what the primary constructor would build from the same values.
            val localConstructor: Constructor<GetPickupPointsBodyRequest> = this.constructorRef
                ?: GetPickupPointsBodyRequest::class.java.getDeclaredConstructor(
                    String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                    Int::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                (partner), (lat),
                (lon),
                (distance),
                (limit),
                (workDayAndNight),
                (regionId),
                mask0, null
            )!!
        }
    }
}
