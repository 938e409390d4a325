/*
 * Converts QuariVexZoneInfoResponse to and from JSON, handing each value to an adapter obtained
 * from moshi: one for the zones list and one for the single current zone. fromJson records in a
 * two-bit mask which keys appeared and picks either the plain constructor or the default-arguments
 * constructor. The reflective lookup is cached in constructorRef, and toJson writes both keys
 * back.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.Util2
import types.TypeFactory

internal class QuariVexZoneInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuariVexZoneInfoResponse>() {
    @Volatile
    private var constructorRef: Constructor<QuariVexZoneInfoResponse>? = null

    private val options = JsonReader.Options.of("zones", "current")

    /**
     * The requested type is a List of QuariVexZoneResponse, so the list's elements are read as
     * zone objects rather than as untyped values.
     */
    private val nullableListOfQuariVexZoneResponseAdapter =
        moshi.adapter<List<QuariVexZoneResponse>?>(
            TypeFactory.newParameterizedType(
                List::class.java,
                QuariVexZoneResponse::class.java
            ),
            emptySet(), "zones"
        )

    private val nullableQuariVexZoneResponseAdapter =
        moshi.adapter<QuariVexZoneResponse?>(QuariVexZoneResponse::class.java, emptySet(), "current")

    override fun fromJson(reader: JsonReader): QuariVexZoneInfoResponse {
        var zones: List<QuariVexZoneResponse>? = null
        var current: QuariVexZoneResponse? = null
        // Bit 0 stands for zones and bit 1 for current; the values -2 and -3 below clear them.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zones = nullableListOfQuariVexZoneResponseAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    current = nullableQuariVexZoneResponseAdapter.fromJson(reader)
                    mask = mask and -3
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so skipName has to run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. Example: a body with only current gives -1 and -3 = -3,
        // which leaves bit 0 set, so zones falls back to its default.
        return if (mask == -4) {
            QuariVexZoneInfoResponse(
                zones = zones,
                current = current
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuariVexZoneInfoResponse> =
                this.constructorRef ?: QuariVexZoneInfoResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    QuariVexZoneResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util2.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The reflective constructor takes zones, current, the mask and a null marker
            // argument; each set bit chooses the default over the passed value.
            localConstructor.newInstance(
                zones,
                current,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuariVexZoneInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        nullableListOfQuariVexZoneResponseAdapter.toJson(writer, value.zones)
        writer.name("current")
        nullableQuariVexZoneResponseAdapter.toJson(writer, value.current)
        writer.endObject()
    }

    /**
     * 48 is only a starting capacity for the builder; the resulting string does not depend on it.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("QuariVexZoneInfoResponse").append(')')
    }
}
