/*
 * Translates SearchOrganizationResponseBody to and from a JSON object with pageRecords and
 * recordsTotal. Parsing stores each matched value in a local with a presence flag, so keys may
 * come in any order and unknown ones are skipped. The body is built only after endObject, and then
 * the flagged values are assigned. Serializing always writes pageRecords before recordsTotal.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.OrgInfoPageRecord

internal class SearchOrganizationResponseBodyJsonAdapter(moshi: Moshi):
    com.squareup.moshi.JsonAdapter<SearchOrganizationResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageRecords",
        "recordsTotal",
    )

    private val nullableListOfOrgInfoPageRecordAdapter: JsonAdapter<List<OrgInfoPageRecord>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OrgInfoPageRecord::class.java),
            emptySet(), "pageRecords")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "recordsTotal")

    /**
     * 52 = 21 for the prefix + 30 for the type name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SearchOrganizationResponseBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchOrganizationResponseBody {
        var pageRecords: List<OrgInfoPageRecord>? = null
        // For {"recordsTotal":5}, pageRecordsSet stays false, so pageRecords keeps its default and
        // only recordsTotal becomes 5.
        var pageRecordsSet: Boolean = false
        var recordsTotal: Int? = null
        var recordsTotalSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageRecords = nullableListOfOrgInfoPageRecordAdapter.fromJson(reader)
                    pageRecordsSet = true
                }
                1 -> {
                    // A JSON null sets recordsTotal to null and still marks it present, which
                    // overwrites the default.
                    recordsTotal = nullableIntAdapter.fromJson(reader)
                    recordsTotalSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchOrganizationResponseBody().apply {
            if (pageRecordsSet) {
                this.pageRecords = pageRecords
            }
            if (recordsTotalSet) {
                this.recordsTotal = recordsTotal
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchOrganizationResponseBody?) {
        // A null body throws here; wrap this adapter with nullSafe() when null values must be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfOrgInfoPageRecordAdapter.toJson(writer, value_.pageRecords)
        writer.name("recordsTotal")
        nullableIntAdapter.toJson(writer, value_.recordsTotal)
        writer.endObject()
    }
}
