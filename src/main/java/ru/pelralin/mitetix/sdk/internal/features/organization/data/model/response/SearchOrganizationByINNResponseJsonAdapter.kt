/*
 * Reads and writes a SearchOrganizationByINNResponse as a JSON object whose only recognised key,
 * "pageRecords", carries the organizations list. The parsed value is applied to an object from the
 * no-argument constructor.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SearchOrganizationByINNResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchOrganizationByINNResponse>() {
    /**
     * selectName matches against this table, returning 0 for "pageRecords" and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    private val organizationsAdapter: JsonAdapter<List<OrganizationInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrganizationInfoResponse::class.java),
            emptySet(),
            "organizations"
        )

    override fun fromJson(reader: JsonReader): SearchOrganizationByINNResponse {
        reader.beginObject()
        // organizationsSet tells a missing "pageRecords" apart from one present with a null value,
        // since both leave organizations null.
        var organizations: List<OrganizationInfoResponse>? = null
        var organizationsSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    organizations = organizationsAdapter.fromJson(reader)
                    organizationsSet = true
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val result = SearchOrganizationByINNResponse()
        // When "pageRecords" is absent, the constructor's value for organizations is kept. When it
        // is present, even as null, that value replaces the default.
        if (organizationsSet) {
            result.organizations = organizations
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SearchOrganizationByINNResponse?) {
        // A null response object cannot be written as an object, so the adapter must be wrapped
        // with nullSafe() for nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageRecords")
        // The list is written back under the same "pageRecords" key that fromJson reads.
        organizationsAdapter.toJson(writer, value.organizations)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SearchOrganizationByINNResponse")
        append(')')
    }
}
