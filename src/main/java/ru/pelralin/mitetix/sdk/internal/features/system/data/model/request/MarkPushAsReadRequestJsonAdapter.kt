/*
 * Moshi adapter for MarkPushAsReadRequest that writes and reads the single id field and hands the
 * list itself to an adapter taken from Moshi. While reading, a bit mask records whether id
 * appeared. That mask decides between the public constructor and a cached reflective call to the
 * Kotlin defaults constructor.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class MarkPushAsReadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarkPushAsReadRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "id"
    )

    @Volatile
    private var cachedConstructor: Constructor<MarkPushAsReadRequest>? = null

    override fun toJson(writer: JsonWriter, value: MarkPushAsReadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id is passed to idsAdapter rather than left out, so the name id is always
        // written.
        idsAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarkPushAsReadRequest)"

    override fun fromJson(reader: JsonReader): MarkPushAsReadRequest {
        var ids: List<Int>? = null
        // Bit 0 set means id still needs its default; -1 starts with all bits set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    ids = idsAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe and marks id as supplied, even when
                    // its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"id":[1,2]} leaves the mask at 0xfffffffe, so the direct constructor runs. {}
        // leaves it at -1, so the reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MarkPushAsReadRequest(ids)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MarkPushAsReadRequest> = this.cachedConstructor
                ?: MarkPushAsReadRequest::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The mask tells the defaults constructor which parameters to default, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                ids,
                mask0,
                null,
            )
        }
    }
}
