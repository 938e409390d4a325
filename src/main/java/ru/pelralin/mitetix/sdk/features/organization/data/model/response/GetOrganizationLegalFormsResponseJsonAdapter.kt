/*
 * Converts GetOrganizationLegalFormsResponse to and from JSON with Moshi. fromJson walks the
 * object's keys and hands each known value to a delegate adapter taken from the Moshi instance at
 * construction. It then builds an empty response and assigns only the fields whose keys appeared.
 * toJson always writes both keys, emitting null for absent values.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GetOrganizationLegalFormsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrganizationLegalFormsResponse>() {

    /**
     * Key order fixes the indices selectName returns: 0 for pageRecords, 1 for recordsTotal, and
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords", "recordsTotal")

    /**
     * Decoding of each list item is delegated to whatever adapter Moshi resolves for
     * LegalFormResponse.
     */
    private val nullableListOfLegalFormResponseAdapter: JsonAdapter<List<LegalFormResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, LegalFormResponse::class.java),
            emptySet(),
            "pageRecords",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "recordsTotal")

    override fun toString(): String = "GeneratedJsonAdapter(GetOrganizationLegalFormsResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetOrganizationLegalFormsResponse {
        var pageRecords: List<LegalFormResponse>? = null
        // The _set flags tell a missing key apart from one present with an explicit null; only
        // present keys are assigned to the result.
        var pageRecords_set = false
        var recordsTotal: Int? = null
        var recordsTotal_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageRecords = nullableListOfLegalFormResponseAdapter.fromJson(reader)
                    pageRecords_set = true
                }
                1 -> {
                    recordsTotal = nullableIntAdapter.fromJson(reader)
                    recordsTotal_set = true
                }
            }
        }
        reader.endObject()
        val result = GetOrganizationLegalFormsResponse()
        if (pageRecords_set) result.pageRecords = pageRecords
        if (recordsTotal_set) result.recordsTotal = recordsTotal
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetOrganizationLegalFormsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfLegalFormResponseAdapter.toJson(writer, value_.pageRecords)
        writer.name("recordsTotal")
        nullableIntAdapter.toJson(writer, value_.recordsTotal)
        writer.endObject()
    }
}
