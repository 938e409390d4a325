/*
 * Converts CardErrorRequestBody to and from JSON field by field. fromJson matches keys against a
 * fixed name table and reads each known value through a nullable delegate adapter. It then copies
 * into a new body only the fields that appeared. toJson writes both names in a fixed order through
 * the same adapters, and msgType is neither read nor written.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CardErrorRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardErrorRequestBody>() {

    /**
     * The index in this table is the branch number that selectName returns, so reordering names
     * here must be matched in the when branches of fromJson.
     */
    private val options = JsonReader.Options.of(
        "errorTrace",
        "errorType",
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "errorTrace",
    )

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "errorType",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(CardErrorRequestBody)"

    override fun fromJson(reader: JsonReader): CardErrorRequestBody {
        // The set flags tell a key given as explicit null apart from a missing key; only a key
        // that appeared overwrites the body's default.
        var errorTrace = null as List<String>?
        var errorTraceSet = false
        var errorType = null as Long?
        var errorTypeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their whole value; a repeated key
            // is read again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    errorTrace = nullableListOfStringAdapter.fromJson(reader)
                    errorTraceSet = true
                }

                1 -> {
                    errorType = nullableLongAdapter.fromJson(reader)
                    errorTypeSet = true
                }
            }
        }
        reader.endObject()
        return CardErrorRequestBody().apply {
            if (errorTraceSet) {
                this.errorTrace = errorTrace
            }
            if (errorTypeSet) {
                this.errorType = errorType
            }
        }
    }

    /**
     * A null body is rejected here; a nullSafe() wrapper writes null itself without calling this
     * method.
     */
    override fun toJson(writer: JsonWriter, value_: CardErrorRequestBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("errorTrace")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.errorTrace,
        )
        writer.name("errorType")
        nullableLongAdapter.toJson(
            writer,
            value_.errorType,
        )
        writer.endObject()
    }
}
