/*
 * Converts SearchDeliveryVariantsBodyRequest to and from a seven-key JSON object, using three
 * boxed-type Moshi adapters that are shared by properties of the same type. fromJson tracks seen
 * keys in a bit mask. When all seven keys appear it calls the primary constructor; otherwise it
 * calls the Kotlin default-arguments constructor, so that an absent distance or limit gets 20 or
 * 50.0f. That constructor is looked up by reflection once and kept in constructorRef.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class SearchDeliveryVariantsBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchDeliveryVariantsBodyRequest>() {

    /**
     * Indices 0 to 6 of these keys match the when branches and mask bits in fromJson, so the
     * options order and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryServiceId", "type", "query", "lat", "lon", "distance", "limit"
    )

    /**
     * Serves deliveryServiceId, type and query alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "deliveryServiceId"
    )

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "lat"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "distance"
    )

    @Volatile
    private var constructorRef: Constructor<SearchDeliveryVariantsBodyRequest>? = null

    override fun toJson(writer: JsonWriter, value: SearchDeliveryVariantsBodyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each key name is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("deliveryServiceId")
        stringAdapter.toJson(writer, (value)!!.deliveryServiceId)
        writer.name("type")
        stringAdapter.toJson(writer, (value)!!.type)
        writer.name("query")
        stringAdapter.toJson(writer, (value)!!.query)
        writer.name("lat")
        floatAdapter.toJson(writer, (value)!!.lat)
        writer.name("lon")
        floatAdapter.toJson(writer, (value)!!.lon)
        writer.name("distance")
        integerAdapter.toJson(writer, (value)!!.distance)
        writer.name("limit")
        floatAdapter.toJson(writer, (value)!!.limit)
        writer.endObject()
    }

    override fun toString(): String {
        return (
            StringBuilder(55)
                .append("GeneratedJsonAdapter")
                .append('(')
                .append("SearchDeliveryVariantsBodyRequest")
                .append(')')
            ).toString()
    }

    override fun fromJson(reader: JsonReader): SearchDeliveryVariantsBodyRequest {
        reader.beginObject()

        var deliveryServiceId: String? = null
        var type: String? = null
        var query: String? = null
        var lat: Float? = null
        var lon: Float? = null
        var distance: Int? = null
        var limit: Float? = null
        // Example: JSON with only query and lat clears bits 2 and 3, leaving mask0 = 0xFFFFFFF3.
        // Bits 5 and 6 are still set, so distance becomes 20 and limit 50.0f, while the other
        // unseen fields default to null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryServiceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    query = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lat = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lon = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // A "distance": null in the JSON clears bit 5, so distance ends up null rather
                    // than 20; only an absent key yields the default.
                    distance = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    limit = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()

        // Every field was present; otherwise the bits still set pick the default values
        if (mask0 == 0xFFFFFF80.toInt()) {
            return SearchDeliveryVariantsBodyRequest(
                (deliveryServiceId), (type),
                (query),
                (lat),
                (lon),
                (distance),
                (limit)
            )
        } else {
            // The parameters are the seven property types, then the mask as a primitive int, then
            // the marker type. A concurrent first call may repeat this lookup before
            // constructorRef is set.
            val localConstructor: Constructor<SearchDeliveryVariantsBodyRequest> = this.constructorRef
                ?: SearchDeliveryVariantsBodyRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
                    Float::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; newInstance wraps any exception thrown
            // by the constructor in InvocationTargetException.
            return localConstructor.newInstance(
                (deliveryServiceId), (type),
                (query),
                (lat),
                (lon),
                (distance),
                (limit),
                mask0, null
            )!!
        }
    }
}
