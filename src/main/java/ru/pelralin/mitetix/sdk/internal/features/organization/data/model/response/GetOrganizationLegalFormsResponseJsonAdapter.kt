/*
 * Reads and writes GetOrganizationLegalFormsResponse as a JSON object with the keys pageRecords
 * and recordsTotal. fromJson walks the object once and sends each known key to a list or Int
 * delegate adapter taken from the Moshi instance. It skips unknown keys and copies only the keys
 * it saw onto a new instance. toJson always writes both keys and hands possibly null values
 * straight to the delegates.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetOrganizationLegalFormsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrganizationLegalFormsResponse>() {
    /**
     * fromJson's when branches match on index order: 0 is pageRecords and 1 is recordsTotal, so
     * reordering these names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords", "recordsTotal")
    private val nullableListOfLegalFormResponseAdapter: JsonAdapter<List<LegalFormResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LegalFormResponse::class.java), emptySet(),
                    "pageRecords")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "recordsTotal")

    override fun fromJson(reader: JsonReader): GetOrganizationLegalFormsResponse {
        var pageRecords: List<LegalFormResponse>? = null
        // The Set flags record that a key appeared, even with a null value, so only keys that were
        // present overwrite the property defaults.
        var pageRecordsSet = false
        var recordsTotal: Int? = null
        var recordsTotalSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageRecords = nullableListOfLegalFormResponseAdapter.fromJson(reader)
                    pageRecordsSet = true
                }
                1 -> {
                    recordsTotal = nullableIntAdapter.fromJson(reader)
                    recordsTotalSet = true
                }
                -1 -> {
                    // For an unknown key, both its name and its whole value, nested or not, are
                    // consumed so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrganizationLegalFormsResponse().apply {
            if (pageRecordsSet) {
                this.pageRecords = pageRecords
            }
            if (recordsTotalSet) {
                this.recordsTotal = recordsTotal
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrganizationLegalFormsResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfLegalFormResponseAdapter.toJson(writer, value_.pageRecords)
        writer.name("recordsTotal")
        nullableIntAdapter.toJson(writer, value_.recordsTotal)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetOrganizationLegalFormsResponse)"
}
