/*
 * Moshi adapter that reads and writes GetRegionsBodyRequest as a JSON object with the single key
 * languageId.
 */
package ru.pelralin.mitetix.sdk.features.region.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetRegionsBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRegionsBodyRequest>() {
    /**
     * selectName returns index 0 for languageId and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "languageId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "languageId",
    )

    /**
     * The capacity 43 equals the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(GetRegionsBodyRequest)") }

    override fun fromJson(reader: JsonReader): GetRegionsBodyRequest {
        var languageId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is read as a null languageId.
                0 -> languageId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key was absent, languageId stays null.
        return GetRegionsBodyRequest(
            languageId = languageId,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: GetRegionsBodyRequest?) {
        // A null request is rejected here; wrapping the adapter with nullSafe handles null first.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("languageId")
        nullableStringAdapter.toJson(writer, `value`.languageId)
        writer.endObject()
    }
}
