/*
 * Converts CardReadResponseBody to and from a JSON object with the single key "sectors", handing
 * the list to a List<CardSector> adapter taken from Moshi. fromJson records in a bit mask whether
 * the key appeared, then picks either the primary constructor or the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import ru.pelralin.mitetix.core.schemas.models.CardSector

class CardReadResponseBodyJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ru.pelralin.mitetix.core.schemas.responses.CardReadResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sectors")

    private val nullableListOfCardSectorAdapter: com.squareup.moshi.JsonAdapter<List<CardSector>?> =
        moshi.adapter<List<CardSector>?>(Types.newParameterizedType(List::class.java, CardSector::class.java),
            emptySet(), "sectors")

    /**
     * A capacity of 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CardReadResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CardReadResponseBody {
        var sectors: List<CardSector>? = null
        // All bits start set, so every parameter uses its default; unknown keys leave the mask
        // unchanged, and a repeated "sectors" keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sectors = nullableListOfCardSectorAdapter.fromJson(reader)
                    // Clear bit 0: "sectors" was present in the input.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"sectors":[...]}, mask0 is -2 and the primary constructor runs. For {}, it stays
        // -1, bit 0 is still set, and the defaults constructor gets (null, -1, null) and applies
        // the declared default.
        if (mask0 == 1.inv()) {
            return CardReadResponseBody(sectors)
        } else {
            val localConstructor: Constructor<CardReadResponseBody> = this.constructorRef ?: CardReadResponseBody::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            .also { this.constructorRef = it }
            return localConstructor.newInstance(sectors, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CardReadResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectors")
        this.nullableListOfCardSectorAdapter.toJson(writer, value_.sectors)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CardReadResponseBody>? = null
}
