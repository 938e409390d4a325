/*
 * Converts RegionResponse to and from JSON with Moshi, and one adapter is built per value type:
 * Long serves id and distance, and Float serves lat and lon. fromJson reads the keys in any order
 * into locals and clears one mask bit for each key it sees. When all five keys appear, it builds
 * the object directly. Otherwise it uses a cached reflective constructor that applies Kotlin
 * defaults to the missing fields. toJson writes all five keys in a fixed order.
 */
package ru.pelralin.mitetix.sdk.features.region.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import s5.Util2

class RegionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegionResponse>() {
    /**
     * Option indexes 0 to 4 match the when branches and the mask bits 0x1 to 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "lat", "lon", "distance")

    /**
     * javaObjectType requests the boxed Long so that the adapter can produce null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "lat")

    /**
     * This is filled the first time a key is missing; it is volatile so that a stored reference is
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RegionResponse>? = null

    public override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(RegionResponse)") }

    public override fun fromJson(reader: JsonReader): RegionResponse {
        var localConstructorRef: Constructor<RegionResponse>? = constructorRef
        var id: Long? = null
        var name: String? = null
        var lat: Float? = null
        var lon: Float? = null
        var distance: Long? = null
        // All bits set means each of the five fields starts out taking its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 marks a key outside options; selectName leaves it unread, so the name is
                    // skipped and then its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Bits are cleared when a key is present, whatever its value, so a JSON null
                    // is kept as an explicit null; a repeated key overwrites the earlier one.
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    lat = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    lon = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    distance = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits cleared is -32, meaning every key was present. For example, if
        // only id and name appear, -1 & ~1 & ~2 = -4, and the reflective path runs.
        return if (mask == -32) {
            RegionResponse(
                id,
                name,
                lat,
                lon,
                distance
            )
        } else {
            localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // Parameter types follow the declared field order and then the int mask and the
                // marker type, matching Kotlin's defaults constructor.
                localConstructorRef = RegionResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util2.CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // Each bit still set in mask makes the constructor use that field's default; the
            // marker argument is null.
            localConstructorRef.newInstance(
                id,
                name,
                lat,
                lon,
                distance,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RegionResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are always written in the same order; each value adapter decides how a null value
        // is emitted.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("lat")
        nullableFloatAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableFloatAdapter.toJson(writer, value_.lon)
        writer.name("distance")
        nullableLongAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}
