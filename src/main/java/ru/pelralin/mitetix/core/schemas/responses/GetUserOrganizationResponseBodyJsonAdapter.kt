/*
 * Reads and writes GetUserOrganizationResponseBody as a JSON object with one key, pageRecords, and
 * hands the list contents to an element adapter obtained from the given Moshi. fromJson matches
 * keys against options and skips any other key. It then builds a fresh body and copies in only the
 * values that were present.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.OrganizationPageRecord

internal class GetUserOrganizationResponseBodyJsonAdapter(moshi: Moshi): com.squareup.moshi.JsonAdapter<GetUserOrganizationResponseBody>() {
    /**
     * selectName returns the index of the matched name, so 0 means pageRecords; the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageRecords",
    )

    private val nullableListOfOrganizationPageRecordAdapter: JsonAdapter<List<OrganizationPageRecord>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OrganizationPageRecord::class.java),
            emptySet(), "pageRecords")

    /**
     * Capacity 53 is the exact length: 21 for the prefix, 31 for the type name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetUserOrganizationResponseBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): GetUserOrganizationResponseBody {
        var pageRecords: List<OrganizationPageRecord>? = null
        // This flag separates an absent key from an explicit JSON null, so only a present key
        // overwrites the property's default.
        var pageRecordsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageRecords = nullableListOfOrganizationPageRecordAdapter.fromJson(reader)
                    pageRecordsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUserOrganizationResponseBody().apply {
            if (pageRecordsSet) {
                this.pageRecords = pageRecords
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetUserOrganizationResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfOrganizationPageRecordAdapter.toJson(writer, value_.pageRecords)
        writer.endObject()
    }
}
