/*
 * Converts OrderPaymentInfoRequest to and from a JSON object with seven optional keys, using one
 * shared Moshi adapter for each value type (String, Int, Float). fromJson records in a bitmask
 * which keys it has seen. If all seven were present, it calls the ordinary constructor. Otherwise
 * it reflectively calls a constructor that also takes the mask, so absent keys get the class's
 * default values. toJson writes every field by name in a fixed order.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import s5.c

import java.lang.reflect.Constructor

internal class OrderPaymentInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPaymentInfoRequest>() {
    /**
     * Index order here is the order that the when branches in fromJson test, so a key's position
     * must stay matched to its branch and to its mask bit.
     */
    private val options: Options = Options.of(
        "type", "cardTypeId", "cardNumber", "tariffId", "currencyId", "amount", "quantity"
    )

    /**
     * Shared by type, cardNumber and currencyId; the Int adapter below likewise serves cardTypeId,
     * tariffId and quantity.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "cardTypeId"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "amount"
    )

    @Volatile
    private var constructorRef: Constructor<OrderPaymentInfoRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderPaymentInfoRequest)"

    override fun fromJson(reader: JsonReader): OrderPaymentInfoRequest {
        reader.beginObject()
        var type: String? = null
        var cardTypeId: Int? = null
        var cardNumber: String? = null
        var tariffId: Int? = null
        var currencyId: String? = null
        var amount: Float? = null
        var quantity: Int? = null
        // Bit i stays set until key i (in options order) is read. A key sent with an explicit null
        // still clears its bit, so the null is kept rather than the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped along with their values, so extra
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tariffId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    currencyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    amount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means the low seven bits are all cleared, which happens only when every key
        // appeared. Example: a body with only type and amount leaves mask0 = 0xffffffde; bits 1–4
        // and 6 stay set, so the constructor below uses defaults for the other five fields.
        if (mask0 == 0xffffff80.toInt()) {
            return OrderPaymentInfoRequest(
                type = type,
                cardTypeId = cardTypeId,
                cardNumber = cardNumber,
                tariffId = tariffId,
                currencyId = currencyId,
                amount = amount,
                quantity = quantity
            )
        }
        val localConstructor = constructorRef ?: run {
            OrderPaymentInfoRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Float::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                c.c
            ).also { constructorRef = it }
        }
        // The trailing null fills the extra parameter that follows the mask.
        return localConstructor.newInstance(
            type, cardTypeId, cardNumber, tariffId, currencyId, amount, quantity,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderPaymentInfoRequest?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("cardTypeId")
        nullableIntAdapter.toJson(writer, value_.cardTypeId)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("tariffId")
        nullableIntAdapter.toJson(writer, value_.tariffId)
        writer.name("currencyId")
        nullableStringAdapter.toJson(writer, value_.currencyId)
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value_.amount)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
