/*
 * Reads and writes RegionResponse JSON in the same pattern as the list wrapper's adapter. One pass
 * over the object fills five locals by key index, skips unknown keys and tracks in a bit mask
 * which of the five keys appeared. The Long values share one adapter, and so do the Float values.
 * When all five keys appear, the plain constructor is called; otherwise a cached reflective
 * defaults constructor is used. Writing emits all five keys in a fixed order.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegionResponse>() {
    /**
     * The index that selectName returns is the position in this list, and both the when branches
     * and the mask bits (1 shl index) follow it, so reordering here means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "lat", "lon", "distance")

    /**
     * Shared by id and distance, and nullableFloatAdapter is likewise shared by lat and lon,
     * because each adapter depends only on the value type.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id"
                    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "lat",
        )

    /**
     * Filled on the first read that lacks some key, and volatile so other threads see the
     * constructor once one thread stores it.
     */
    @Volatile
    private var constructorRef: Constructor<RegionResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RegionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RegionResponse {
        var id: Long? = null
        var name: String? = null
        var lat: Float? = null
        var lon: Float? = null
        var distance: Long? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    lat = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    lon = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    distance = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means every key was present. For
        // example, a body with only id and name leaves mask0 at 0xfffffffc, so the reflective
        // branch runs and lat, lon and distance get their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return RegionResponse(
                id = id,
                name = name,
                lat = lat,
                lon = lon,
                distance = distance,
            )
        } else {
            val localConstructor: Constructor<RegionResponse> =
                this.constructorRef ?: RegionResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                id,
                name,
                lat,
                lon,
                distance,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegionResponse?
    ) {
        if (value == null ) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to their adapters after the name, and whether such a key is
        // actually written depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("lat")
        this.nullableFloatAdapter.toJson(writer, value.lat)
        writer.name("lon")
        this.nullableFloatAdapter.toJson(writer, value.lon)
        writer.name("distance")
        this.nullableLongAdapter.toJson(writer, value.distance)
        writer.endObject()
    }
}
