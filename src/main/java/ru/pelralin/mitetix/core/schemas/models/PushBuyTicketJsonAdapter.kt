/*
 * Converts PushBuyTicket to and from JSON with Moshi. fromJson reads "cardNumber" and "tariffId"
 * through one shared String? adapter and clears a mask bit for each key it sees. If both keys were
 * seen it calls the primary constructor; otherwise it calls Kotlin's default-argument constructor,
 * looked up once and cached in constructorRef, so missing keys get their defaults. toJson always
 * writes both keys, in the same order.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushBuyTicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushBuyTicket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
            "tariffId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cardNumber")

    @Volatile
    private var constructorRef: Constructor<PushBuyTicket>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushBuyTicket)"
    }

    override fun fromJson(reader: JsonReader): PushBuyTicket {
        var tariffId: String?
        var cardNumber: String?
        var mask: Int = -1
        reader.beginObject()
        cardNumber = null
        tariffId = null
        // A repeated key overwrites the earlier value. An explicit null still clears the key's
        // bit, so null replaces the default.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardNumber = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    tariffId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used.
        if(mask == 0xFFFFFFFC.toInt()){
            // Example: with both keys read, -1 with bits 0x1 and 0x2 cleared is 0xFFFFFFFC. With
            // only cardNumber present, mask is 0xFFFFFFFE and the else branch gives tariffId its
            // default null.
            return PushBuyTicket(cardNumber, tariffId)
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = PushBuyTicket::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            }
            // Integer(mask) boxes the mask for the reflective call, and null fills the
            // DefaultConstructorMarker slot.
            val result = localConstructorRef.newInstance(cardNumber, tariffId, Integer(mask), null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: PushBuyTicket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        this.nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("tariffId")
        this.nullableStringAdapter.toJson(writer, value.tariffId)
        writer.endObject()
    }
}
