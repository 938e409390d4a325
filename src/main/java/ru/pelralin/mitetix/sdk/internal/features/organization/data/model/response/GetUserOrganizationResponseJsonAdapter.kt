/*
 * Maps GetUserOrganizationResponse to and from a JSON object whose one known key, pageRecords,
 * feeds the organizations property. fromJson reads the list through a delegate adapter for
 * List<OrganizationResponse>, skips every other key, and assigns the property only if pageRecords
 * appeared. toJson writes pageRecords every time, even when organizations is null.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetUserOrganizationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserOrganizationResponse>() {
    /**
     * There is only index 0, so selectName returns 0 for pageRecords and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageRecords")
    private val nullableListOfOrganizationResponseAdapter: JsonAdapter<List<OrganizationResponse>?> =
            moshi.adapter(Types.newParameterizedType(
                    List::class.java, OrganizationResponse::class.java), emptySet(), "organizations")

    override fun fromJson(reader: JsonReader): GetUserOrganizationResponse {
        var organizations: List<OrganizationResponse>? = null
        // Presence is tracked apart from the value, so an explicit null is assigned while a
        // missing key leaves the property untouched.
        var organizationsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    organizations = nullableListOfOrganizationResponseAdapter.fromJson(reader)
                    organizationsSet = true
                }
                -1 -> {
                    // Consumes an unrecognised key and its full value so that reading goes on at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUserOrganizationResponse().apply {
            if (organizationsSet) {
                this.organizations = organizations
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserOrganizationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfOrganizationResponseAdapter.toJson(writer, value_.organizations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetUserOrganizationResponse)"
}
