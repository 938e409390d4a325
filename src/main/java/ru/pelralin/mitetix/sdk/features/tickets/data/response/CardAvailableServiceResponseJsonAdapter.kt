/*
 * Reads and writes CardAvailableServiceResponse JSON through Moshi, handing each field to a shared
 * adapter for its type. fromJson records which keys appeared in a bitmask. When all ten keys were
 * seen, it calls the primary constructor directly. Otherwise it invokes the synthetic
 * default-argument constructor by reflection, so absent fields take their declared defaults.
 * toJson writes every field in a fixed order.
 */
package ru.pelralin.mitetix.sdk.features.tickets.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CardAvailableServiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardAvailableServiceResponse>() {
    /**
     * selectName returns an index into this list, from 0 to 9, and the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "price", "imageUrl",
        "orderTariffId", "comment", "canCancel", "canWrite", "writeType", "tags")

    /**
     * One instance is shared by name, price, imageUrl, comment and writeType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * javaObjectType asks for boxed Long so that JSON null is accepted; this adapter is shared by
     * id and orderTariffId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Boxed Boolean adapter shared by canCancel and canWrite.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "canCancel")

    /**
     * Built from a parameterized List<String> type so that each element is adapted as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    /**
     * Caches the constructor found by reflection, and Volatile makes one thread's write visible to
     * others, so a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardAvailableServiceResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardAvailableServiceResponse)"

    override fun fromJson(reader: JsonReader): CardAvailableServiceResponse {
        // All bits start at 1, and reading a key clears the bit at its option index, so any low
        // bit still set marks a field missing from the JSON.
        var mask0 = -1
        var name: String? = null
        var id: Long? = null
        var price: String? = null
        var image: String? = null
        var orderTariffId: Long? = null
        var comment: String? = null
        var canCancel: Boolean? = null
        var canWrite: Boolean? = null
        var writeType: String? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matched option, or -1 for a key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, and each later branch clears bit n for option n, so tags at
                    // index 9 clears bit 9.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    orderTariffId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    canWrite = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    writeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                -1 -> {
                    // Unknown keys and their values are discarded, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is all ones with the low ten bits cleared, meaning every key was present even
        // if its value was null. If only name and id arrived, mask0 ends as 0xFFFFFFFC and takes
        // the reflective path.
        if (mask0 == 0xFFFFFC00.toInt()) {
            return CardAvailableServiceResponse(
                name = name,
                id = id,
                price = price,
                image = image,
                orderTariffId = orderTariffId,
                comment = comment,
                canCancel = canCancel,
                canWrite = canWrite,
                writeType = writeType,
                tags = tags,
            )
        } else {
            // Looks up the constructor that takes the ten properties plus an int mask and a
            // DefaultConstructorMarker, and caches it in constructorRef for later calls.
            val localConstructor: Constructor<CardAvailableServiceResponse> = constructorRef ?:
                CardAvailableServiceResponse::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Set mask bits tell the constructor which parameters take defaults, and since every
            // default is null, an absent field ends up the same as an explicit JSON null.
            return localConstructor.newInstance(name, id, price, image, orderTariffId, comment,
                canCancel, canWrite, writeType, tags, mask0, null)
        }
    }

    /**
     * The signature allows null but the method rejects it, and wrapping the adapter with
     * nullSafe() handles null values.
     */
    override fun toJson(writer: JsonWriter, value_: CardAvailableServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when null, and whether null pairs appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("orderTariffId")
        nullableLongAdapter.toJson(writer, value_.orderTariffId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value_.canCancel)
        writer.name("canWrite")
        nullableBooleanAdapter.toJson(writer, value_.canWrite)
        writer.name("writeType")
        nullableStringAdapter.toJson(writer, value_.writeType)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
