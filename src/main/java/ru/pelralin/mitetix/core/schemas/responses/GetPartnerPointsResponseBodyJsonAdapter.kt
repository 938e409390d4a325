/*
 * Converts GetPartnerPointsResponseBody to and from JSON, where the object key pointPartnerList
 * maps to the Kotlin property partnerPoints. Reading builds the object with its no-argument
 * constructor and assigns the list only if the key appeared. Writing always emits that key with
 * the list from a List<PartnerPointItem> adapter.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.PartnerPointItem

class GetPartnerPointsResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPartnerPointsResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pointPartnerList")

    /**
     * The lookup names the Kotlin property partnerPoints, not the JSON key, while options and
     * toJson use pointPartnerList.
     */
    private val nullableListOfPartnerPointItemAdapter: JsonAdapter<List<PartnerPointItem>?> =
        moshi.adapter<List<PartnerPointItem>?>(Types.newParameterizedType(List::class.java, PartnerPointItem::class.java),
            emptySet(), "partnerPoints")

    /**
     * 50 covers 21 characters of prefix, 28 of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetPartnerPointsResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPartnerPointsResponseBody {
        var partnerPoints: List<PartnerPointItem>? = null
        // A present key, even with a null value, overwrites the property; keys other than
        // pointPartnerList are skipped and never set this flag.
        var partnerPoints_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    partnerPoints = nullableListOfPartnerPointItemAdapter.fromJson(reader)
                    partnerPoints_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPartnerPointsResponseBody().apply {
            if (partnerPoints_set) {
                this.partnerPoints = partnerPoints
            }
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: GetPartnerPointsResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointPartnerList")
        this.nullableListOfPartnerPointItemAdapter.toJson(writer, value_.partnerPoints)
        writer.endObject()
    }
}
