/*
 * Reads and writes GetCardTypesResponse with Moshi, mapping the JSON key "cardType" to cardTypes.
 * The class has a no-argument constructor and a mutable property. So fromJson builds an empty
 * instance and then assigns the list, but only when the key appeared.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import typeutils.Types

class GetCardTypesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCardTypesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardType")

    private val nullableListOfCardTypeResponseAdapter: JsonAdapter<List<CardTypeResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CardTypeResponse::class.java),
        emptySet(),
        "cardTypes"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetCardTypesResponse)"

    override fun fromJson(reader: JsonReader): GetCardTypesResponse {
        var cardTypes: List<CardTypeResponse>? = null
        // This flag separates a missing key from a key whose value is null.
        var cardTypesSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardTypes = nullableListOfCardTypeResponseAdapter.fromJson(reader)
                    cardTypesSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"cardType": null} sets cardTypes to null. {} leaves the value from the property's
        // initializer untouched.
        return GetCardTypesResponse().apply {
            if (cardTypesSet) {
                this.cardTypes = cardTypes
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GetCardTypesResponse?) {
        // Nullable values have to be handled by a nullSafe wrapper before this method is reached.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cardType")
        nullableListOfCardTypeResponseAdapter.toJson(writer, value.cardTypes)
        writer.endObject()
    }
}
