/*
 * Converts GetRegionsResponse to and from JSON with Moshi, mapping pageRecords to regions through
 * a list adapter. fromJson records in a bit mask whether that key was seen. It then calls the
 * plain constructor, or calls a reflective constructor that lets Kotlin apply the default. That
 * reflective constructor is cached in a volatile field that all calls share.
 */
package ru.pelralin.mitetix.sdk.features.region.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import s5.Util2
import x2.TypeUtils

class GetRegionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRegionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    /**
     * This adapter is built once per instance; the List<RegionResponse> type makes Moshi use
     * RegionResponse's own adapter for each element.
     */
    private val nullableListOfRegionResponseAdapter: JsonAdapter<List<RegionResponse>?> =
        moshi.adapter(TypeUtils.parameterizedType(List::class.java, RegionResponse::class.java), emptySet(), "regions")

    @Volatile
    private var constructorRef: Constructor<GetRegionsResponse>? = null

    public override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(GetRegionsResponse)") }

    public override fun fromJson(reader: JsonReader): GetRegionsResponse {
        var localConstructorRef: Constructor<GetRegionsResponse>? = constructorRef
        var regions: List<RegionResponse>? = null
        // All bits set means every field still takes its default; bit 0 stands for regions.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key outside options and leaves that name unread,
                    // so the name and its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regions = nullableListOfRegionResponseAdapter.fromJson(reader)
                    // The bit is cleared because the key is present, not because of its value, so
                    // a JSON null is passed on as an explicit null; a repeated key keeps its last
                    // value.
                    mask = mask and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, which means pageRecords was present.
        return if (mask == -2) {
            GetRegionsResponse(regions)
        } else {
            localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // Kotlin's defaults constructor takes the fields, then an int mask and a marker
                // type; it is looked up only once and then reused.
                localConstructorRef = GetRegionsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util2.CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // Here mask is still -1, so the set bit 0 makes the constructor use the default for
            // regions.
            localConstructorRef.newInstance(
                regions,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetRegionsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The key is always written, and the list adapter decides how a null list is emitted.
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfRegionResponseAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }
}
