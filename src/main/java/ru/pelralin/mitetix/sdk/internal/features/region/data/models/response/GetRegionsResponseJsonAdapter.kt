/*
 * Converts GetRegionsResponse to and from JSON in the pattern Moshi code generation uses. Reading
 * makes one pass over the object, hands the pageRecords value to a list adapter and skips every
 * other key, while a bit mask records whether pageRecords appeared. If it appeared, the plain
 * constructor runs. If not, the Kotlin defaults constructor is found once by reflection and
 * cached. Writing always emits pageRecords through the same list adapter.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetRegionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRegionsResponse>(){
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    private val nullableListOfNullableRegionResponseAdapter: JsonAdapter<List<RegionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, RegionResponse::class.java
            ),
            emptySet(),
            "regions",
        )

    @Volatile
    private var constructorRef: Constructor<GetRegionsResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetRegionsResponse").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): GetRegionsResponse {
        var regions: List<RegionResponse>? = null
        // All bits start set, and clearing bit 0 marks pageRecords as present: a body of
        // {"pageRecords": null} gives 0xfffffffe, while a body of {} leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regions = this.nullableListOfNullableRegionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetRegionsResponse(
                regions = regions,
            )
        } else {
            // Set bits in the mask tell the defaults constructor which parameters take their
            // declared default, and the trailing null fills the marker parameter.
            val localConstructor: Constructor<GetRegionsResponse> =
                this.constructorRef ?: GetRegionsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                regions,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetRegionsResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        this.nullableListOfNullableRegionResponseAdapter.toJson(writer, value.regions)
        writer.endObject()
    }
}
