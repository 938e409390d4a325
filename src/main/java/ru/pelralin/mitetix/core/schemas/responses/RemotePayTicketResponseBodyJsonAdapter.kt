/*
 * Converts RemotePayTicketResponseBody to and from a JSON object keyed availableServices, and
 * delegates the list to an element adapter from the given Moshi. Reading consumes the whole object
 * and skips unknown keys. Writing always emits the one key. If the list is null, the writer's
 * serializeNulls setting decides whether a null is written or the key is dropped.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

internal class RemotePayTicketResponseBodyJsonAdapter(moshi: Moshi): com.squareup.moshi.JsonAdapter<RemotePayTicketResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availableServices",
    )

    private val nullableListOfCardAvailableServiceAdapter: JsonAdapter<List<CardAvailableService>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CardAvailableService::class.java),
            emptySet(), "availableServices")

    /**
     * 49 characters: 21 for the prefix, 27 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RemotePayTicketResponseBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): RemotePayTicketResponseBody {
        var availableServices: List<CardAvailableService>? = null
        var availableServicesSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears twice, this runs twice and the later value wins.
                    availableServices = nullableListOfCardAvailableServiceAdapter.fromJson(reader)
                    availableServicesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemotePayTicketResponseBody().apply {
            if (availableServicesSet) {
                this.availableServices = availableServices
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RemotePayTicketResponseBody?) {
        // Null bodies are rejected here; callers that need them wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableServices")
        nullableListOfCardAvailableServiceAdapter.toJson(writer, value_.availableServices)
        writer.endObject()
    }
}
