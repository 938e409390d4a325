/*
 * Converts PushDataPayload to and from JSON with Moshi. fromJson matches the three known keys by
 * index, decodes each value with a single String? adapter, skips any other key and clears one mask
 * bit per key it reads. If all three keys were read it calls the primary constructor; otherwise it
 * passes the mask to the default-argument constructor, cached in constructorRef, so missing
 * properties take their defaults. toJson writes all three keys in the same order as options.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushDataPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushDataPayload>() {
    /**
     * Each key's index sets its mask bit: "cardNumber" at index 0 clears 0x1, "tariffId" at index
     * 1 clears 0x2, and "orderTariffId" at index 2 clears 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
            "tariffId", "orderTariffId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cardNumber")

    @Volatile
    private var constructorRef: Constructor<PushDataPayload>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushDataPayload)"
    }

    override fun fromJson(reader: JsonReader): PushDataPayload {
        var orderTariffId: String?
        var tariffId: String?
        var cardNumber: String?
        var mask: Int = -1
        reader.beginObject()
        cardNumber = null
        tariffId = null
        orderTariffId = null
        // A repeated key keeps its last value. An explicit null still clears the bit, so null is
        // used rather than the default.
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
                2 -> {
                    orderTariffId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used.
        if(mask == 0xFFFFFFF8.toInt()){
            // Example: with all three keys present the mask is 0xFFFFFFF8. With only orderTariffId
            // present it is -1 with 0x4 cleared, 0xFFFFFFFB, so the else branch runs and
            // cardNumber and tariffId take their default null.
            return PushDataPayload(cardNumber, tariffId, orderTariffId)
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = PushDataPayload::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            }
            // The mask is boxed for reflection, and null fills the DefaultConstructorMarker slot.
            val result = localConstructorRef.newInstance(cardNumber, tariffId, orderTariffId, Integer(mask), null)
            return result
        }
    }

    /**
     * Writes every key even when its value is null, in the order cardNumber, tariffId,
     * orderTariffId.
     */
    override fun toJson(writer: JsonWriter, value: PushDataPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        this.nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("tariffId")
        this.nullableStringAdapter.toJson(writer, value.tariffId)
        writer.name("orderTariffId")
        this.nullableStringAdapter.toJson(writer, value.orderTariffId)
        writer.endObject()
    }
}
