/*
 * Reads and writes StrapiPaginationResponse as a JSON object with four integer keys, all handled
 * by a single nullable Int adapter from Moshi. On read, each recognised key sets its local value
 * and a flag, unrecognised keys are skipped, and only flagged fields are copied onto a new
 * instance. On write, all four names are emitted in a fixed order whichever values are null.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrapiPaginationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiPaginationResponse>() {
    /**
     * Option indices 0 to 3 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("page", "pageCount", "pageSize", "total")
    /**
     * The boxed Integer class lets JSON null map to Kotlin null; one adapter serves all four
     * fields, "page" being only the name given at lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "page")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("StrapiPaginationResponse").append(')') }

    override fun fromJson(reader: JsonReader): StrapiPaginationResponse{
        var page: Int? = null
        var pageCount: Int? = null
        var pageSize: Int? = null
        var total: Int? = null
        var pageSet: Boolean = false
        var pageCountSet: Boolean = false
        var pageSizeSet: Boolean = false
        var totalSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A non-integral number such as 2.5 makes the read fail with an exception
                    // rather than being rounded.
                    page = nullableIntAdapter.fromJson(reader)
                    pageSet = true
                }
                1 -> {
                    pageCount = nullableIntAdapter.fromJson(reader)
                    pageCountSet = true
                }
                2 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    pageSizeSet = true
                }
                3 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    totalSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = StrapiPaginationResponse()
        if (pageSet) {
            result.page = page
        }
        if (pageCountSet) {
            result.pageCount = pageCount
        }
        if (pageSizeSet) {
            result.pageSize = pageSize
        }
        if (totalSet) {
            result.total = total
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StrapiPaginationResponse?) {
        // A null instance is an error here rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("pageCount")
        nullableIntAdapter.toJson(writer, value_.pageCount)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
        }
    }
