/*
 * Reads and writes SearchOrganizationBodyRequest as a JSON object with the single key vatNumber.
 * toJson always writes that key. fromJson skips any other key and records in a mask whether
 * vatNumber was seen. It uses the direct constructor when the key was seen and the reflective
 * default-argument constructor when it was not.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class SearchOrganizationBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchOrganizationBodyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vatNumber"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "vatNumber"
    )

    @Volatile private var constructorCache: Constructor<SearchOrganizationBodyRequest>? = null

    override fun toJson(writer: JsonWriter, value_: SearchOrganizationBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchOrganizationBodyRequest)".length.let { length ->
            val builder = StringBuilder(length)
            builder.append("GeneratedJsonAdapter(SearchOrganizationBodyRequest)")
            builder.toString()
        }

    override fun fromJson(reader: JsonReader): SearchOrganizationBodyRequest {
        var vatNumber: String? = null
        // -1 means vatNumber has not been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    // -2 is -1 with bit 0 cleared, the only bit this class uses. It stays -2 if
                    // the key repeats.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // When the key is missing the mask stays -1, so an empty object {} goes to the reflective
        // constructor, which applies the default of null.
        if (mask0 == -2) {
            return SearchOrganizationBodyRequest(
                vatNumber = vatNumber
            )
        }
        // The lookup takes the value, the mask as an int and a marker passed as null. It runs only
        // while constructorCache is still empty.
        val localConstructor = constructorCache ?: SearchOrganizationBodyRequest::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }
        return localConstructor.newInstance(
            vatNumber,
            mask0,
            null
        )
    }
}
