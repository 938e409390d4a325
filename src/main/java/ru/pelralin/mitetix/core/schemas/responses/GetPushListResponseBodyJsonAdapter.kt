/*
 * Reads and writes GetPushListResponseBody as a JSON object with five keys. fromJson reads each
 * known key through a delegate adapter and clears that key's bit in a mask. If every key appeared,
 * it calls the constructor directly. Otherwise it passes the mask to the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes the same five keys
 * in a fixed order.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.pelralin.mitetix.core.schemas.models.PushPageRecord
import java.lang.reflect.Constructor

@Suppress("unused", "unchecked", "UNCHECKED_CAST", "DEPRECATED_IDENTITY_EQUALS", "FINAL_UPPER_BOUND")
class GetPushListResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPushListResponseBody>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageRecords",
        "pagesTotal",
        "pageNumber",
        "pageSize",
        "recordsTotal",
    )

    private val nullableListOfPushPageRecordAdapter: JsonAdapter<List<PushPageRecord>?> =
        moshi.adapter<List<PushPageRecord>?>(
            Types.newParameterizedType(List::class.java, PushPageRecord::class.java),
            emptySet(),
            "pageRecords",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "pagesTotal",
    )

    /**
     * Filled on the first input with a missing key; Volatile makes the cached constructor visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetPushListResponseBody>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetPushListResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPushListResponseBody {
        var pageRecords: List<PushPageRecord>? = null
        var pagesTotal: Int? = null
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var recordsTotal: Int? = null

        // All bits start set; reading key i clears bit i, and any bit left set makes that
        // parameter take its default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pageRecords = nullableListOfPushPageRecordAdapter.fromJson(reader)

                    // An explicit JSON null also clears the bit, so the key counts as present.
                    mask = mask and (1.inv())
                }

                1 -> {
                    pagesTotal = nullableIntAdapter.fromJson(reader)

                    mask = mask and (2.inv())
                }

                2 -> {
                    pageNumber = nullableIntAdapter.fromJson(reader)

                    mask = mask and (4.inv())
                }

                3 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)

                    mask = mask and (8.inv())
                }

                4 -> {
                    recordsTotal = nullableIntAdapter.fromJson(reader)

                    mask = mask and (16.inv())
                }
            }
        }

        reader.endObject()

        // -32 is -1 with its low five bits cleared, so all five keys were read.
        if (mask == -32) {
            return GetPushListResponseBody(
                pageRecords = pageRecords,
                pagesTotal = pagesTotal,
                pageNumber = pageNumber,
                pageSize = pageSize,
                recordsTotal = recordsTotal,
            )
        } else {
            // Example: with only pageRecords and pagesTotal present, the mask is -1 & ~1 & ~2 =
            // -4, so pageNumber, pageSize and recordsTotal take their null defaults. The parameter
            // list must match that constructor exactly: the five property types, the Int mask,
            // then the marker.
            val localConstructor: Constructor<GetPushListResponseBody> = this.constructorRef
                ?: GetPushListResponseBody::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                pageRecords,
                pagesTotal,
                pageNumber,
                pageSize,
                recordsTotal,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetPushListResponseBody?,
    ) {
        // Wrapping the adapter with nullSafe() writes a null body as JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("pageRecords")
        this.nullableListOfPushPageRecordAdapter.toJson(writer, value.pageRecords)

        writer.name("pagesTotal")
        this.nullableIntAdapter.toJson(writer, value.pagesTotal)

        writer.name("pageNumber")
        this.nullableIntAdapter.toJson(writer, value.pageNumber)

        writer.name("pageSize")
        this.nullableIntAdapter.toJson(writer, value.pageSize)

        writer.name("recordsTotal")
        this.nullableIntAdapter.toJson(writer, value.recordsTotal)

        writer.endObject()
    }
}
