/*
 * Reads and writes MarkPushAsReadRequest as a JSON object with the single key id. fromJson records
 * in a bit mask whether id appeared. When it did, the plain constructor is called. When it did
 * not, the Kotlin defaults constructor is found by reflection, cached and used instead. toJson
 * always writes the id name and hands the list to a nullable List<Int> adapter.
 */
package ru.pelralin.mitetix.sdk.features.system.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import adapterutil.Util

import typeutil.Types

internal class MarkPushAsReadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkPushAsReadRequest>() {
    /**
     * Volatile so a constructor found on one thread is seen by the others; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MarkPushAsReadRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "id"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MarkPushAsReadRequest)"

    override fun fromJson(reader: JsonReader): MarkPushAsReadRequest {
        var id: List<Int>? = null
        // All bits set means every defaulted parameter is still missing; bit 0 stands for id.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableListOfIntAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, the value checked after the loop.
                    bitMask = bitMask and 1.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means the only defaulted property was present in the JSON
        return if (bitMask == -2) {
            MarkPushAsReadRequest(id = id)
        } else {
            val constructor = this.constructorRef ?: MarkPushAsReadRequest::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // A mask of -1 tells the defaults constructor to use id's declared default; the
            // trailing null fills the marker parameter.
            constructor.newInstance(id, bitMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MarkPushAsReadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableListOfIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
