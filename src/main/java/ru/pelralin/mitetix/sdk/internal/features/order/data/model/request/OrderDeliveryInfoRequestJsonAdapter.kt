/*
 * Converts OrderDeliveryInfoRequest to and from JSON with Moshi, using one shared nullable String
 * adapter for all nine fields. fromJson walks the object once, storing each known key's value and
 * clearing that key's bit in a mask. At the end, the mask picks the plain constructor when every
 * key was present, or otherwise a defaults constructor found by reflection and cached. toJson
 * writes the nine keys in declaration order. The options list, the branch numbers, the bit values,
 * the -512 check and the reflective parameter list share one field order and must be edited
 * together.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class OrderDeliveryInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDeliveryInfoRequest>() {

    /**
     * Volatile publishes the looked-up constructor across threads; a race only means the lookup
     * runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<OrderDeliveryInfoRequest>? = null

    /**
     * selectName returns the position in this list, and the when branches below rely on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "deliveryServiceId",
        "deliveryVariantId",
        "postAddressZip",
        "postAddressStreet",
        "postAddressHouse",
        "firstname",
        "surname",
        "phone",
    )

    /**
     * One adapter serves every field because all of them are String?; a JSON null reads as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDeliveryInfoRequest)"

    override fun fromJson(reader: JsonReader): OrderDeliveryInfoRequest {
        reader.beginObject()
        var type: String? = null
        var deliveryServiceId: String? = null
        var deliveryVariantId: String? = null
        var postAddressZip: String? = null
        var postAddressStreet: String? = null
        var postAddressHouse: String? = null
        var firstname: String? = null
        var surname: String? = null
        var phone: String? = null

        // All bits start set; bit i is cleared when key i is read, so the bits left set mark
        // absent keys.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Reading a key clears its bit even when the value is JSON null.
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    deliveryServiceId = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    deliveryVariantId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    postAddressZip = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    postAddressStreet = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    postAddressHouse = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    firstname = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    surname = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 equals -1 with bits 0 to 8 cleared, so every key appeared. Example: a body with
        // only type and phone leaves -1 and not 1 and not 256 = -258, so the else branch runs.
        if (mask == -512) {
            return OrderDeliveryInfoRequest(
                type,
                deliveryServiceId,
                deliveryVariantId,
                postAddressZip,
                postAddressStreet,
                postAddressHouse,
                firstname,
                surname,
                phone
            )
        } else {
            // The synthetic defaults constructor is looked up once and cached
            val constructorRef: Constructor<OrderDeliveryInfoRequest> = this.cachedConstructor
                ?: OrderDeliveryInfoRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // For -258, bits 1 through 7 are set, so those seven fields take their declared
            // defaults, all null; the last null fills the marker parameter.
            return constructorRef.newInstance(
                type,
                deliveryServiceId,
                deliveryVariantId,
                postAddressZip,
                postAddressStreet,
                postAddressHouse,
                firstname,
                surname,
                phone,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderDeliveryInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order; null values appear only if the writer serializes
        // nulls.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("deliveryServiceId")
        stringAdapter.toJson(writer, value_.deliveryServiceId)
        writer.name("deliveryVariantId")
        stringAdapter.toJson(writer, value_.deliveryVariantId)
        writer.name("postAddressZip")
        stringAdapter.toJson(writer, value_.postAddressZip)
        writer.name("postAddressStreet")
        stringAdapter.toJson(writer, value_.postAddressStreet)
        writer.name("postAddressHouse")
        stringAdapter.toJson(writer, value_.postAddressHouse)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
