/*
 * Reads and writes StrapiMetaResponse as a JSON object whose only recognised key is "pagination".
 * Moshi supplies the StrapiPaginationResponse adapter for that value when this adapter is built.
 * Reading skips all other keys, and writing always emits the pagination name, even when its value
 * is null.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrapiMetaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiMetaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")
    private val nullableStrapiPaginationResponseAdapter:
            JsonAdapter<StrapiPaginationResponse?> =
        moshi.adapter(StrapiPaginationResponse::class.java, emptySet(), "pagination")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StrapiMetaResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StrapiMetaResponse {
        var pagination: StrapiPaginationResponse? = null
        // Set only when the key appears, so a missing "pagination" keeps the constructor's null
        // while an explicit null is assigned.
        var paginationSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key repeats, the last value wins.
                    pagination = nullableStrapiPaginationResponseAdapter.fromJson(reader)
                    paginationSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = StrapiMetaResponse()
        if (paginationSet) {
            result.pagination = pagination
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StrapiMetaResponse?) {
        // Throws for a null object; wrap the adapter with nullSafe() to accept one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        nullableStrapiPaginationResponseAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
