/*
 * Converts GetCardTariffsBodyRequest to and from a JSON object with the single optional key
 * "regionId". fromJson records in mask0 whether the key was seen, then uses either the plain
 * constructor or Kotlin's default-argument constructor. toJson always names the key and passes
 * null through when regionId is null.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import s5.c

internal class GetCardTariffsBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCardTariffsBodyRequest>() {
    @Volatile
    private var constructorRef: Constructor<GetCardTariffsBodyRequest>? = null

    private val options = JsonReader.Options.of("regionId")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "regionId")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): GetCardTariffsBodyRequest {
        var regionId: Long? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, meaning the key appeared, even if its value was null.
        if (mask0 == -2) {
            return GetCardTariffsBodyRequest(
                regionId = regionId,
            )
        }
        // Missing fields fall back to the constructor defaults
        val localConstructor =
            this.constructorRef
                ?: GetCardTariffsBodyRequest::class.java
                    .getDeclaredConstructor(Long::class.javaObjectType, Int::class.javaPrimitiveType, c.c)
                    .also { this.constructorRef = it }
        // Only an absent key gets here. mask0 is still -1, so regionId takes its default of null,
        // and the final null fills the c.c parameter.
        return localConstructor.newInstance(regionId, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetCardTariffsBodyRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("regionId")
        nullableLongAdapter.toJson(writer, value_.regionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCardTariffsBodyRequest)"
}
