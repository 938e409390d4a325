/*
 * Moshi adapter that writes and reads GetRegionsBodyRequest as a JSON object with the single key
 * "languageId". Reading tracks in a bit mask whether the key appeared. It then calls the plain
 * constructor when the key was present. Otherwise it reflectively calls the Kotlin
 * default-arguments constructor so the declared default applies.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetRegionsBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRegionsBodyRequest>() {

    /**
     * Index 0 of these options is what selectName returns for "languageId".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("languageId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "languageId")

    /**
     * The reflective constructor is looked up on first need and reused afterwards.
     */
    @Volatile
    private var cachedConstructor: Constructor<GetRegionsBodyRequest>? = null

    override fun toJson(writer: JsonWriter, value: GetRegionsBodyRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageId")
        stringAdapter.toJson(writer, value.languageId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetRegionsBodyRequest {
        var languageId: String? = null
        // All bits start set, meaning no parameter has been supplied yet. Each field read clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    languageId = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks languageId as read: -1 and -2 gives -2.
                    mask0 = mask0 and -2
                }

                -1 -> {
                    // Keys other than "languageId" are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"languageId":"ru"} leaves mask0 at -2 and takes this branch. For {}, mask0
        // stays -1 and the defaults constructor fills languageId.
        if (mask0 == -2) {
            return GetRegionsBodyRequest(languageId)
        } else {
            // Defaults constructor: (languageId, mask, marker)
            val localConstructor = cachedConstructor
                ?: GetRegionsBodyRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    cachedConstructor = it
                }
            // Passes the mask so the constructor knows which parameters to replace with defaults;
            // the last argument is null.
            return localConstructor.newInstance(languageId, mask0, null)
        }
    }

    /**
     * The capacity 43 equals the exact length of "GeneratedJsonAdapter(GetRegionsBodyRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetRegionsBodyRequest").append(')')
    }
}
