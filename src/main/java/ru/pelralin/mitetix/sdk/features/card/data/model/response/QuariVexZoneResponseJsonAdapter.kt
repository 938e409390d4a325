/*
 * Converts QuariVexZoneResponse to and from JSON, sharing one nullable String adapter across all
 * six fields. fromJson walks the object's keys, skips unknown ones and clears one mask bit per
 * known key. A fully cleared mask means the plain constructor is enough; otherwise the
 * default-arguments constructor is found by reflection and cached in constructorRef. toJson emits
 * the six fields in declaration order.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.Util2

internal class QuariVexZoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuariVexZoneResponse>() {
    /**
     * Null until the first read that misses a key, then reused; volatile makes the stored value
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<QuariVexZoneResponse>? = null

    /**
     * The indexes returned by selectName refer to positions in this list: 0 is id and 5 is color.
     */
    private val options = JsonReader.Options.of("id", "name", "description", "imageSvg", "imagePng", "color")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): QuariVexZoneResponse {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var imageSvg: String? = null
        var imagePng: String? = null
        var color: String? = null
        // Bit i stands for option i, and -1 marks all six as not yet seen.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // -2 has every bit set except bit 0, so the and clears only id's bit. A
                    // repeated key keeps the bit cleared and holds the newest value.
                    mask = mask and -2
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    imageSvg = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    imagePng = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    // -33 is ~32, which clears bit 5, the last of the six.
                    mask = mask and -33
                }

                -1 -> {
                    // Skips both the unmatched name and its value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with id, name and color clears bits 0, 1 and 5, giving -36. The reflective
        // path then runs with description, imageSvg and imagePng defaulted.
        return if (mask == -64) {
            QuariVexZoneResponse(
                id = id,
                name = name,
                description = description,
                imageSvg = imageSvg,
                imagePng = imagePng,
                color = color
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuariVexZoneResponse> =
                this.constructorRef ?: QuariVexZoneResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util2.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter typed by Util2.
            localConstructor.newInstance(
                id,
                name,
                description,
                imageSvg,
                imagePng,
                color,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuariVexZoneResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written even when null; the writer's serializeNulls setting decides whether
        // those entries appear.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("imageSvg")
        nullableStringAdapter.toJson(writer, value.imageSvg)
        writer.name("imagePng")
        nullableStringAdapter.toJson(writer, value.imagePng)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * 44 is only an initial capacity hint for the builder.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("QuariVexZoneResponse").append(')')
    }
}
