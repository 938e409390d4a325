/*
 * Converts CreateOrderBodyRequest to and from JSON with Moshi. fromJson matches each key against
 * options, hands the value to the adapter for that field's type, and records in a bit mask which
 * keys it saw. After the object ends, the mask picks either the plain constructor or the defaults
 * constructor, which is looked up by reflection once and reused. toJson writes the nine keys in a
 * fixed order. The key list, the when branches, the mask bits, the -512 check and the reflective
 * parameter list all follow one field order and must change together.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class CreateOrderBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateOrderBodyRequest>() {

    /**
     * Volatile so a constructor found on one thread is seen by others; if two threads race, both
     * run the same lookup and get an equivalent result.
     */
    @Volatile
    private var cachedConstructor: Constructor<CreateOrderBodyRequest>? = null

    /**
     * selectName returns the position in this list, so branch 0 is vatNumber and branch 8 is
     * deliveryData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vatNumber")
    /**
     * Boxed Integer type, so a JSON null reads as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "legalEntityTypeId")
    private val paymentInfoAdapter: JsonAdapter<List<OrderPaymentInfoRequest>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderPaymentInfoRequest::class.java),
        emptySet(),
        "paymentInfo"
    )
    private val deliveryInfoAdapter: JsonAdapter<OrderDeliveryInfoRequest?> = moshi.adapter(OrderDeliveryInfoRequest::class.java, emptySet(), "deliveryInfo")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrderBodyRequest)"

    override fun fromJson(reader: JsonReader): CreateOrderBodyRequest {
        reader.beginObject()
        var vatNumber: String? = null
        var legalEntityTypeId: Int? = null
        var orgName: String? = null
        var email: String? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var paymentInfo: List<OrderPaymentInfoRequest>? = null
        var deliveryInfo: OrderDeliveryInfoRequest? = null

        // Every bit starts set; reading key i clears bit i, so a bit still set afterwards means
        // that key was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field stays null rather
                    // than taking its default.
                    vatNumber = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    legalEntityTypeId = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    orgName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    paymentInfo = paymentInfoAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    deliveryInfo = deliveryInfoAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning all nine keys were present and no
        // default is needed. Example: a body with only email and phone gives -1 and not 8 and not
        // 16 = -25, which goes to the else branch.
        if (mask == -512) {
            return CreateOrderBodyRequest(
                vatNumber,
                legalEntityTypeId,
                orgName,
                email,
                phone,
                firstName,
                lastName,
                paymentInfo,
                deliveryInfo
            )
        } else {
            // The synthetic defaults constructor is looked up once and cached
            val constructorRef: Constructor<CreateOrderBodyRequest> = this.cachedConstructor
                ?: CreateOrderBodyRequest::class.java.getDeclaredConstructor(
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The mask tells the defaults constructor which arguments to replace. For -25, bits 0,
            // 1, 2, 5, 6, 7 and 8 are set, so those seven fields take their defaults (null here).
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(
                vatNumber,
                legalEntityTypeId,
                orgName,
                email,
                phone,
                firstName,
                lastName,
                paymentInfo,
                deliveryInfo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateOrderBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time; whether the null ones reach the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("vatNumber")
        stringAdapter.toJson(writer, value_.vatNumber)
        writer.name("legalEntityTypeId")
        integerAdapter.toJson(writer, value_.legalEntityTypeId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.orgName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("orderData")
        paymentInfoAdapter.toJson(writer, value_.paymentInfo)
        writer.name("deliveryData")
        deliveryInfoAdapter.toJson(writer, value_.deliveryInfo)
        writer.endObject()
    }
}
