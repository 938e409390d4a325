/*
 * Converts CardTypeResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * skips unknown keys and uses a bitmask to track which of the six known keys appeared. If all six
 * appeared it calls the plain constructor; otherwise it calls the Kotlin default-arguments
 * constructor, looked up by reflection and cached in constructorRef. toJson writes all six fields
 * back under the same names.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.Util2

internal class CardTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardTypeResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CardTypeResponse>? = null

    /**
     * selectName returns an index into this list, so this order must match the numbered branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "imageUrl",
        "price",
        "deposit"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CardTypeResponse {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var price: String? = null
        var deposit: String? = null
        // Starts with every bit set, and key i clears bit i, from id as bit 0 to deposit as bit 5.
        // A key whose JSON value is null still counts as seen.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // -2 is ~1, so only bit 0 is cleared; the later branches clear bits 1 to 5
                    // with -3, -5, -9, -17 and -33.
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
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    deposit = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared. Example: a body with only id and name gives -1
        // and -2 and -3 = -4, so the else branch runs.
        return if (mask == -64) {
            CardTypeResponse(
                id = id,
                name = name,
                description = description,
                imageUrl = imageUrl,
                price = price,
                deposit = deposit
            )
        } else {
            // Each bit left set makes this constructor use that parameter's default instead of the
            // passed value. The last argument, typed by Util2's marker, is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CardTypeResponse> =
                this.constructorRef ?: CardTypeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util2.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                description,
                imageUrl,
                price,
                deposit,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardTypeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are written too; the writer's serializeNulls setting decides whether they
        // appear in the output.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("deposit")
        nullableStringAdapter.toJson(writer, value.deposit)
        writer.endObject()
    }

    /**
     * 38 is 21 + 16 + 1, the lengths of the three appended parts.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CardTypeResponse").append(')')
    }
}
