/*
 * Converts JSON objects to and from SearchOrganizationByINNResponse for Moshi, mapping the single
 * key pageRecords to the organizations property. The list is read and written by a list adapter
 * from the Moshi instance passed in, which hands each element to the adapter for
 * OrganizationInfoResponse.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchOrganizationByINNResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchOrganizationByINNResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    private val nullableListOfOrganizationInfoResponseAdapter: JsonAdapter<List<OrganizationInfoResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrganizationInfoResponse::class.java),
            emptySet(),
            "organizations",
        )

    override fun fromJson(reader: JsonReader): SearchOrganizationByINNResponse {
        var organizations: List<OrganizationInfoResponse>? = null
        // Records whether the key appeared at all, so a missing key keeps the property's own
        // initial value while an explicit JSON null overwrites it with null.
        var organizations_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    organizations = nullableListOfOrganizationInfoResponseAdapter.fromJson(reader)
                    organizations_set = true
                }
            }
        }
        reader.endObject()

        // The object is built with its no-argument constructor and the property is assigned
        // afterwards, because organizations is a mutable property rather than a constructor
        // parameter.
        return SearchOrganizationByINNResponse().apply {
            if (organizations_set) {
                this.organizations = organizations
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchOrganizationByINNResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfOrganizationInfoResponseAdapter.toJson(writer, value.organizations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchOrganizationByINNResponse)"
}
