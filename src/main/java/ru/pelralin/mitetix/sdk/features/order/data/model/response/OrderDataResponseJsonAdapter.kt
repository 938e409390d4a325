/*
 * Converts OrderDataResponse to and from JSON with Moshi. fromJson reads keys into locals and
 * clears one bit of an int mask for each key seen. When all eight bits are cleared, it calls the
 * Kotlin constructor directly. Otherwise it calls the constructor's default-argument overload,
 * found by reflection once and cached, and passes the mask so that absent fields take their
 * declared defaults. toJson writes all eight properties in declaration order.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.pelralin.mitetix.sdk.features.card.data.model.response.CardTypeResponse
import util.Util2
import java.lang.reflect.Constructor

/** ADAPTER NAME: GeneratedJsonAdapter(OrderDataResponse) */
class OrderDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDataResponse>() {

    /**
     * Positions here are the bit numbers used in fromJson: the key at index n clears bit n (value
     * 2^n), so type clears 1 and quantity clears 128.
     */
    private val options: Options = Options.of(
        "type", "cardTypeId", "cardType", "cardNumber", "tariffId",
        "currencyId", "amount", "quantity"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    /**
     * The boxed Integer lookup lets a JSON null become a null Int; shared by cardTypeId, tariffId
     * and quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "cardTypeId"
    )

    private val nullableCardTypeResponseAdapter: JsonAdapter<CardTypeResponse?> = moshi.adapter(
        CardTypeResponse::class.java, emptySet(),
        "cardType"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "amount"
    )

    /**
     * 39 = 21 for the prefix + 17 for OrderDataResponse + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrderDataResponse").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<OrderDataResponse>? = null

    override fun fromJson(reader: JsonReader): OrderDataResponse {
        var type: String? = null
        var cardTypeId: Int? = null
        var cardType: CardTypeResponse? = null
        var cardNumber: String? = null
        var tariffId: Int? = null
        var currencyId: String? = null
        var amount: Float? = null
        var quantity: Int? = null

        // Starts with every bit set. A bit still set after the loop means that parameter's key was
        // not seen and its default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }
                1 -> {
                    cardTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
                2 -> {
                    cardType = nullableCardTypeResponseAdapter.fromJson(reader)
                    mask0 = (mask0 and 4.inv())
                }
                3 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 8.inv())
                }
                4 -> {
                    tariffId = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 16.inv())
                }
                5 -> {
                    currencyId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 32.inv())
                }
                6 -> {
                    amount = nullableFloatAdapter.fromJson(reader)
                    mask0 = (mask0 and 64.inv())
                }
                7 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 128.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every key appeared, so plain named
        // arguments suffice. With only type and amount present, the mask is -1 & ~1 & ~64 = -66,
        // which takes the reflective branch.
        if (mask0 == -256) {
            return OrderDataResponse(
                type = type,
                cardTypeId = cardTypeId,
                cardType = cardType,
                cardNumber = cardNumber,
                tariffId = tariffId,
                currencyId = currencyId,
                amount = amount,
                quantity = quantity
            )
        } else {
            // For a constructor with default values, Kotlin also provides one taking the declared
            // parameters, an int mask and a marker. The classes listed here must match that
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<OrderDataResponse> =
                this.constructorRef
                    ?: OrderDataResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        CardTypeResponse::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Float::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util2.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The mask tells that constructor which parameters to replace with their defaults; the
            // trailing null fills the marker slot. Because every default shown in
            // OrderDataResponse is null, both branches give the same field values for the same
            // input.
            return localConstructor.newInstance(
                type,
                cardTypeId,
                cardType,
                cardNumber,
                tariffId,
                currencyId,
                amount,
                quantity,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderDataResponse?
    ) {
        // Throws instead of writing null; wrap the adapter with nullSafe to allow a null value.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
        )
        // Keys are written in the same order as the class's constructor, with every property
        // included even when it is null.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("cardTypeId")
        nullableIntAdapter.toJson(writer, value.cardTypeId)
        writer.name("cardType")
        nullableCardTypeResponseAdapter.toJson(writer, value.cardType)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("tariffId")
        nullableIntAdapter.toJson(writer, value.tariffId)
        writer.name("currencyId")
        nullableStringAdapter.toJson(writer, value.currencyId)
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value.amount)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
