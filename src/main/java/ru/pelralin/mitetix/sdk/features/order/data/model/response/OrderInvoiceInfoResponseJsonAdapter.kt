/*
 * Converts OrderInvoiceInfoResponse to and from JSON with Moshi, using the same scheme as the
 * order data adapter. A bit mask records which of the five keys were read. A fully cleared mask
 * calls the constructor directly, and any other mask goes through the default-argument
 * constructor, which is looked up reflectively once and cached. Text fields share one String
 * adapter, and amount uses a boxed Int adapter.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.Util2
import java.lang.reflect.Constructor

/** ADAPTER NAME: GeneratedJsonAdapter(OrderInvoiceInfoResponse) */
class OrderInvoiceInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInvoiceInfoResponse>() {

    /**
     * Index n here clears bit n in fromJson: number clears 1 and expirationDate clears 16.
     */
    private val options: Options = Options.of("number", "description", "amount", "paymentUrl",
        "expirationDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "number")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "amount")

    /**
     * 46 = 21 for the prefix + 24 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OrderInvoiceInfoResponse").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<OrderInvoiceInfoResponse>? = null

    override fun fromJson(reader: JsonReader): OrderInvoiceInfoResponse {
        var number: String? = null
        var description: String? = null
        var amount: Int? = null
        var paymentUrl: String? = null
        var expirationDate: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
                2 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 4.inv())
                }
                3 -> {
                    paymentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 8.inv())
                }
                4 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 16.inv())
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, so all five keys were present. If paymentUrl is
        // missing, the mask is -1 - 1 - 2 - 4 - 16 = -24, bit 8 stays set, and paymentUrl takes
        // its default.
        if (mask0 == -32) {
            return OrderInvoiceInfoResponse(
                number = number,
                description = description,
                amount = amount,
                paymentUrl = paymentUrl,
                expirationDate = expirationDate
            )
        } else {
            // The parameter list is the five declared types, then the int mask and the marker
            // class, matching Kotlin's default-argument constructor. Any change to
            // OrderInvoiceInfoResponse's parameters must be mirrored here.
            val localConstructor: Constructor<OrderInvoiceInfoResponse> =
                this.constructorRef ?:
                OrderInvoiceInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util2.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Null is the expected argument for the marker; the mask alone selects which arguments
            // are replaced by defaults.
            return localConstructor.newInstance(
                number, description, amount, paymentUrl, expirationDate, mask0, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderInvoiceInfoResponse?
    ) {
        // A null value is refused rather than written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // All five properties are written in declaration order, with null ones passed on to the
        // child adapters.
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("paymentUrl")
        nullableStringAdapter.toJson(writer, value.paymentUrl)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }
}
