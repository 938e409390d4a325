/*
 * Converts OrderDeliveryInfoRequest to and from JSON through one shared String adapter. fromJson
 * reads names in any order, stores each value, and clears one bit of mask0 per property seen. If
 * all nine were present it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor, looked up by reflection once and kept in constructorRef. toJson
 * writes the nine names in the same order as options.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import s5.Util

import java.lang.reflect.Constructor

internal class OrderDeliveryInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDeliveryInfoRequest>() {
    /**
     * Index order here defines which bit each when branch in fromJson clears, so reordering one
     * requires reordering the other.
     */
    private val options =
        JsonReader.Options.of(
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
     * Every property is a nullable String, so this one adapter serves all nine.
     */
    private val nullableStringAdapter =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    @Volatile
    private var constructorRef: Constructor<OrderDeliveryInfoRequest>? = null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("OrderDeliveryInfoRequest")
            append(')')
        }

    /**
     * Unknown names are skipped, a repeated name keeps its last value, and an explicit null still
     * counts as present.
     */
    override fun fromJson(reader: JsonReader): OrderDeliveryInfoRequest {
        var type: String? = null
        var deliveryServiceId: String? = null
        var deliveryVariantId: String? = null
        var postAddressZip: String? = null
        var postAddressStreet: String? = null
        var postAddressHouse: String? = null
        var firstname: String? = null
        var surname: String? = null
        var phone: String? = null
        // Each bit still set marks a property absent from the JSON, so its default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value are consumed so the reader stays aligned on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for type, and each following branch clears the next bit up to
                    // bit 8 for phone.
                    mask0 =
                        mask0 and
                        0xfffffffe.toInt()
                }
                1 -> {
                    deliveryServiceId = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffffd.toInt()
                }
                2 -> {
                    deliveryVariantId = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffffb.toInt()
                }
                3 -> {
                    postAddressZip = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffff7.toInt()
                }
                4 -> {
                    postAddressStreet = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffffef.toInt()
                }
                5 -> {
                    postAddressHouse = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffffdf.toInt()
                }
                6 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffffbf.toInt()
                }
                7 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xffffff7f.toInt()
                }
                8 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and
                        0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body with only type and postAddressZip clears bits 0 and 3, leaving
        // 0xfffffff6. That differs from 0xfffffe00, so the other seven properties take their
        // defaults through the reflective branch.
        return if (mask0 ==
            0xfffffe00.toInt()
        ) {
            OrderDeliveryInfoRequest(
                type = type,
                deliveryServiceId = deliveryServiceId,
                deliveryVariantId = deliveryVariantId,
                postAddressZip = postAddressZip,
                postAddressStreet = postAddressStreet,
                postAddressHouse = postAddressHouse,
                firstname = firstname,
                surname = surname,
                phone = phone,
            )
        } else {
            // Nine String parameters, then the Int mask whose set bits select defaults, then the
            // marker type from Util.DEFAULT_CONSTRUCTOR_MARKER. The list must match the class's
            // properties, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<OrderDeliveryInfoRequest> =
                this.constructorRef ?: OrderDeliveryInfoRequest::class.java
                    .getDeclaredConstructor(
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Stored so that later calls skip getDeclaredConstructor.
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                type,
                deliveryServiceId,
                deliveryVariantId,
                postAddressZip,
                postAddressStreet,
                postAddressHouse,
                firstname,
                surname,
                phone,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderDeliveryInfoRequest?,
    ) {
        // Only a wrapped nullSafe() adapter can write a null delivery object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is emitted. Null values pass through the writer's null handling and may be
        // omitted unless the writer serializes nulls.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("deliveryServiceId")
        nullableStringAdapter.toJson(writer, value.deliveryServiceId)
        writer.name("deliveryVariantId")
        nullableStringAdapter.toJson(writer, value.deliveryVariantId)
        writer.name("postAddressZip")
        nullableStringAdapter.toJson(writer, value.postAddressZip)
        writer.name("postAddressStreet")
        nullableStringAdapter.toJson(writer, value.postAddressStreet)
        writer.name("postAddressHouse")
        nullableStringAdapter.toJson(writer, value.postAddressHouse)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
