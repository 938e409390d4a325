/*
 * Maps SearchDeliveryAddressResponseBody to a JSON object with pageRecords and recordsTotal. It
 * uses a list adapter for the records and a boxed Int adapter for the total, both taken from the
 * given Moshi. fromJson walks the object once and records each known key in a local plus a
 * presence flag. It then builds the body and assigns only the flagged values. toJson writes both
 * keys in that fixed order.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.core.schemas.models.AddressPageRecord

internal class SearchDeliveryAddressResponseBodyJsonAdapter(moshi: Moshi):
    com.squareup.moshi.JsonAdapter<SearchDeliveryAddressResponseBody>() {
    /**
     * Index 0 is pageRecords and 1 is recordsTotal; reordering these names requires swapping the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageRecords",
        "recordsTotal",
    )

    private val nullableListOfAddressPageRecordAdapter: JsonAdapter<List<AddressPageRecord>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AddressPageRecord::class.java),
            emptySet(), "pageRecords")

    /**
     * Int::class.javaObjectType asks for java.lang.Integer, so a JSON null can be returned as null
     * rather than forced into a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "recordsTotal")

    /**
     * 55 = 21 for the prefix + 33 for the type name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SearchDeliveryAddressResponseBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchDeliveryAddressResponseBody {
        var pageRecords: List<AddressPageRecord>? = null
        var pageRecordsSet: Boolean = false
        var recordsTotal: Int? = null
        var recordsTotalSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageRecords = nullableListOfAddressPageRecordAdapter.fromJson(reader)
                    pageRecordsSet = true
                }
                1 -> {
                    recordsTotal = nullableIntAdapter.fromJson(reader)
                    recordsTotalSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays and objects included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchDeliveryAddressResponseBody().apply {
            if (pageRecordsSet) {
                this.pageRecords = pageRecords
            }
            if (recordsTotalSet) {
                this.recordsTotal = recordsTotal
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchDeliveryAddressResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageRecords")
        nullableListOfAddressPageRecordAdapter.toJson(writer, value_.pageRecords)
        writer.name("recordsTotal")
        nullableIntAdapter.toJson(writer, value_.recordsTotal)
        writer.endObject()
    }
}
