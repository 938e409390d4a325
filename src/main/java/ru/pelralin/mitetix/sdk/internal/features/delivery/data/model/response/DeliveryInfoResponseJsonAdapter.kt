/*
 * Converts DeliveryInfoResponse to and from JSON with Moshi, reading and writing its nine string
 * fields under fixed keys. fromJson walks the object key by key and matches each name against
 * options. It reads each value through the shared stringAdapter and records which keys were seen
 * in a bit mask. When every key was seen it calls the primary constructor directly; otherwise it
 * passes the mask to the Kotlin default-argument constructor, which is looked up by reflection and
 * cached in constructorRef. toJson writes all nine keys in the order of options.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliveryInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryInfoResponse>() {
    /**
     * Key order here fixes the indices that selectName returns, so index 0 is type and index 8 is
     * phone; reordering means changing the when branches and mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "deliveryServiceId", "deliveryVariantId", "postAddressZip", "postAddressStreet",
        "postAddressHouse", "firstname", "surname", "phone",
    )

    /**
     * One adapter serves every field since all are nullable strings; the third argument is only
     * the field name Moshi puts in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "type")

    /**
     * Caches the reflective constructor lookup; volatile makes a cached value visible to other
     * threads, and concurrent first calls may each look it up, with the last write kept.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryInfoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryInfoResponse)"

    override fun fromJson(reader: JsonReader): DeliveryInfoResponse {
        var type: String? = null
        var deliveryServiceId: String? = null
        var deliveryVariantId: String? = null
        var postAddressZip: String? = null
        var postAddressStreet: String? = null
        var postAddressHouse: String? = null
        var firstname: String? = null
        var lastName: String? = null
        var phone: String? = null
        // Starts with all 32 bits set, and reading key i clears bit i, so after all nine keys only
        // the low nine bits are cleared, giving 0xFFFFFE00. A key present with a JSON null still
        // clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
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
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // Example: a payload with only type and phone leaves mask 0xFFFFFEFE, so the reflective
        // path runs; a payload with all nine keys takes the direct call.
        if (mask == 0xFFFFFE00.toInt()) {
            return DeliveryInfoResponse(
                type = type,
                deliveryServiceId = deliveryServiceId,
                deliveryVariantId = deliveryVariantId,
                postAddressZip = postAddressZip,
                postAddressStreet = postAddressStreet,
                postAddressHouse = postAddressHouse,
                firstname = firstname,
                lastName = lastName,
                phone = phone,
            )
        } else {
            // The synthetic constructor takes the nine values, then an int whose set bits mark
            // parameters to replace with their declared defaults, then a marker argument passed as
            // null.
            val localConstructor: Constructor<DeliveryInfoResponse> =
                constructorRef ?: DeliveryInfoResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                type,
                deliveryServiceId,
                deliveryVariantId,
                postAddressZip,
                postAddressStreet,
                postAddressHouse,
                firstname,
                lastName,
                phone,
                mask,
                null,
            )
        }
    }

    /**
     * Each property is written under the same key fromJson reads, lastName under surname, so a
     * value survives a round trip through both methods.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
