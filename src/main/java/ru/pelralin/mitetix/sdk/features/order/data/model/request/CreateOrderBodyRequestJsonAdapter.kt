/*
 * Converts CreateOrderBodyRequest to and from JSON with Moshi, using typed child adapters built
 * once from the given Moshi instance and shared by both directions. fromJson walks the object once
 * and records in mask0 which of the nine properties it saw. When all nine were seen it calls the
 * primary constructor; otherwise it calls the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes all nine names in a fixed order.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import s5.Util

import x2.Types

import java.lang.reflect.Constructor

internal class CreateOrderBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateOrderBodyRequest>() {
    /**
     * Option indices 0 to 8 follow this order and must stay matched to the when branches in
     * fromJson and to the bit each branch clears.
     */
    private val options =
        JsonReader.Options.of(
            "vatNumber",
            "legalEntityTypeId",
            "name",
            "email",
            "phone",
            "firstname",
            "surname",
            "orderData",
            "deliveryData",
        )

    /**
     * Serves all seven String properties, not just vatNumber.
     */
    private val nullableStringAdapter =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "vatNumber",
        )

    /**
     * Boxed Integer rather than primitive int, matching the nullable Int? property.
     */
    private val nullableIntAdapter =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "legalEntityTypeId",
        )

    /**
     * The List type built by Types.newParameterizedType lets Moshi pick the adapter for the
     * OrderPaymentInfoRequest elements.
     */
    private val nullableListOfOrderPaymentInfoRequestAdapter =
        moshi.adapter<List<OrderPaymentInfoRequest>?>(
            Types.newParameterizedType(List::class.java, OrderPaymentInfoRequest::class.java),
            emptySet(),
            "paymentInfo",
        )

    private val nullableOrderDeliveryInfoRequestAdapter =
        moshi.adapter(
            OrderDeliveryInfoRequest::class.java,
            emptySet(),
            "deliveryInfo",
        )

    @Volatile
    private var constructorRef: Constructor<CreateOrderBodyRequest>? = null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("CreateOrderBodyRequest")
            append(')')
        }

    /**
     * Unknown names are skipped. A repeated name overwrites the earlier value, and its bit is
     * simply cleared again.
     */
    override fun fromJson(reader: JsonReader): CreateOrderBodyRequest {
        var vatNumber: String? = null
        var legalEntityTypeId: Int? = null
        var orgName: String? = null
        var email: String? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var paymentInfo: List<OrderPaymentInfoRequest>? = null
        var deliveryInfo: OrderDeliveryInfoRequest? = null
        // Each bit still set marks a property absent from the JSON, so its default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value lets extra fields pass without failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks vatNumber as present. An explicit JSON null clears it
                    // too, so presence, not value, decides which constructor runs.
                    mask0 =
                        mask0 and
                        0xfffffffe.toInt()
                }
                1 -> {
                    legalEntityTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffffd.toInt()
                }
                2 -> {
                    orgName = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffff7.toInt()
                }
                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffffef.toInt()
                }
                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffffdf.toInt()
                }
                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffffbf.toInt()
                }
                7 -> {
                    paymentInfo = nullableListOfOrderPaymentInfoRequestAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffff7f.toInt()
                }
                8 -> {
                    deliveryInfo = nullableOrderDeliveryInfoRequestAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning all nine properties arrived.
        // Example: a body with only email and phone leaves mask0 at 0xffffffe7, so the reflective
        // branch runs and the other seven take their defaults.
        return if (mask0 ==
            0xfffffe00.toInt()
        ) {
            CreateOrderBodyRequest(
                vatNumber = vatNumber,
                legalEntityTypeId = legalEntityTypeId,
                orgName = orgName,
                email = email,
                phone = phone,
                firstName = firstName,
                lastName = lastName,
                paymentInfo = paymentInfo,
                deliveryInfo = deliveryInfo,
            )
        } else {
            // The parameter types must list the nine property types in order, then the Int mask
            // whose set bits select defaults, then the marker type from
            // Util.DEFAULT_CONSTRUCTOR_MARKER; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<CreateOrderBodyRequest> =
                this.constructorRef ?: CreateOrderBodyRequest::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        OrderDeliveryInfoRequest::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Cached so later objects with missing fields skip the reflective lookup.
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                vatNumber,
                legalEntityTypeId,
                orgName,
                email,
                phone,
                firstName,
                lastName,
                paymentInfo,
                deliveryInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateOrderBodyRequest?,
    ) {
        // A null root value is refused; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written every time. A null property goes through the writer's null
        // handling, so its name may be dropped unless the writer serializes nulls.
        writer.beginObject()
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value.vatNumber)
        writer.name("legalEntityTypeId")
        nullableIntAdapter.toJson(writer, value.legalEntityTypeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.orgName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("orderData")
        nullableListOfOrderPaymentInfoRequestAdapter.toJson(writer, value.paymentInfo)
        writer.name("deliveryData")
        nullableOrderDeliveryInfoRequestAdapter.toJson(writer, value.deliveryInfo)
        writer.endObject()
    }
}
