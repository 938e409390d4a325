/*
 * Converts pickup point JSON objects to and from PickupPointResponse with Moshi. The keys are id,
 * name, address, schedule, lon, lat and partner, and every value may be null. fromJson reads each
 * known key through one of three shared value adapters and clears that key's bit in a mask. When
 * all seven keys were seen it calls the primary constructor. Otherwise it calls the defaults
 * constructor through reflection, which is looked up once and cached in constructorRef. toJson
 * rejects a null value and writes all seven keys.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonreflect.ConstructorUtil

internal class PickupPointResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickupPointResponse>() {
    /**
     * selectName returns the position of the key in this list, so the order here must match the
     * when branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address",
            "schedule", "lon", "lat", "partner")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Both lon and lat use this one adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "lat")

    /**
     * Threads that race here at worst repeat the reflective lookup, because each one stores the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PickupPointResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PickupPointResponse)"

    override fun fromJson(reader: JsonReader): PickupPointResponse {
        var result0: Long? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: Float? = null
        var result5: Float? = null
        var result6: String? = null
        // All bits start set, and each key read clears its own bit. For example, reading only id
        // and name leaves -1 and ~1 and ~2, which is -4, so the five unread properties keep their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the default,
                    // while a missing key keeps the default.
                    result0 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    result4 = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    result5 = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    result6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every one of the seven properties was read: the primary constructor can be used
        if (mask0 == 0x0000007F.inv().toInt()) {
            return PickupPointResponse(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6
            )
        } else {
            // The defaults constructor takes the seven values, the mask and a marker slot passed
            // as null. Set bits in the mask tell it which parameters to replace with their
            // declared defaults.
            val localConstructor = constructorRef ?: PickupPointResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, ConstructorUtil.DEFAULT_CONSTRUCTOR_MARKER).apply {
                constructorRef = this
            }
            return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: PickupPointResponse?) {
        if (response == null) {
            // Null has to be handled by wrapping the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, response.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, response.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, response.address)
        writer.name("schedule")
        nullableStringAdapter.toJson(writer, response.schedule)
        writer.name("lon")
        nullableFloatAdapter.toJson(writer, response.lat)
        writer.name("lat")
        nullableFloatAdapter.toJson(writer, response.lon)
        writer.name("partner")
        nullableStringAdapter.toJson(writer, response.partner)
        writer.endObject()
    }
}
