/*
 * Converts GetUserOrganizationResponse to and from JSON with Moshi. fromJson reads only the
 * pageRecords key, delegates the list to an adapter built from the Moshi instance, and assigns it
 * only if the key appeared. toJson always writes pageRecords, possibly as null.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GetUserOrganizationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetUserOrganizationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")

    /**
     * The last argument is the Kotlin property name, organizations, not the JSON key pageRecords.
     */
    private val nullableListOfOrganizationResponseAdapter: JsonAdapter<List<OrganizationResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, OrganizationResponse::class.java),
            emptySet(),
            "organizations",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetUserOrganizationResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetUserOrganizationResponse {
        var organizations: List<OrganizationResponse>? = null
        var organizations_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than pageRecords yields -1 and is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    organizations = nullableListOfOrganizationResponseAdapter.fromJson(reader)
                    organizations_set = true
                }
            }
        }
        reader.endObject()
        val result = GetUserOrganizationResponse()
        // If pageRecords was missing the property keeps its initializer, null; an explicit JSON
        // null gives the same value.
        if (organizations_set) result.organizations = organizations
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetUserOrganizationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON key, so a round trip restores the organizations property.
        writer.name("pageRecords")
        nullableListOfOrganizationResponseAdapter.toJson(writer, value_.organizations)
        writer.endObject()
    }
}
