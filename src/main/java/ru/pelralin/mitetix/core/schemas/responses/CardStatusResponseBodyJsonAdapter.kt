/*
 * Maps CardStatusResponseBody to and from a JSON object keyed only by "tickets", delegating the
 * list to a List<CardTicket> adapter from Moshi. Reading notes in mask0 whether "tickets" was seen
 * and uses that to choose between direct construction and the reflective defaults constructor,
 * which is looked up once and kept in constructorRef.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import ru.pelralin.mitetix.core.schemas.models.CardTicket

class CardStatusResponseBodyJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tickets")

    private val nullableListOfCardTicketAdapter: com.squareup.moshi.JsonAdapter<List<CardTicket>?> =
        moshi.adapter<List<CardTicket>?>(Types.newParameterizedType(List::class.java, CardTicket::class.java),
            emptySet(), "tickets")

    /**
     * 44 equals 21 characters of prefix, 22 of class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CardStatusResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CardStatusResponseBody {
        var tickets: List<CardTicket>? = null
        // -1 marks every parameter as defaulted until its key is read; only bit 0 is used here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tickets = nullableListOfCardTicketAdapter.fromJson(reader)
                    // Clear bit 0: "tickets" was present in the input.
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
        // 1.inv() is -2, meaning "tickets" was present. If it was missing, the mask stays -1 and
        // the reflective path below fills the default.
        if (mask0 == 1.inv()) {
            return CardStatusResponseBody(tickets)
        } else {
            val localConstructor: Constructor<CardStatusResponseBody> = this.constructorRef ?: CardStatusResponseBody::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            .also { this.constructorRef = it }
            return localConstructor.newInstance(tickets, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CardStatusResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        this.nullableListOfCardTicketAdapter.toJson(writer, value_.tickets)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CardStatusResponseBody>? = null
}
