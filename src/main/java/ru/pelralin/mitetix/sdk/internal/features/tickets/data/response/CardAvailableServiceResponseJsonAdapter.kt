/*
 * Reads and writes CardAvailableServiceResponse as JSON with Moshi. fromJson matches each key
 * against a fixed name table, hands the value to one of four shared type adapters, and clears one
 * bit of a mask for each of the ten fields it sees. If all ten appeared it calls the primary
 * constructor; otherwise it calls, through reflection, the constructor that also takes the mask,
 * lets the class fill in its own defaults, and caches that constructor for later calls. toJson
 * writes all ten keys in a fixed order.
 */
package ru.pelralin.mitetix.sdk.internal.features.tickets.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class CardAvailableServiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardAvailableServiceResponse>() {
    /**
     * The position of each name is the index selectName returns, which the when branches and the
     * mask bit numbers in fromJson both depend on, so reordering this list breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "id", "price", "imageUrl", "orderTariffId", "comment", "canCancel",
        "canWrite", "writeType", "tags"
    )

    /**
     * One String adapter serves name, price, imageUrl, comment and writeType; the last argument
     * only labels the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * javaObjectType asks for the boxed Long, whose Moshi adapter accepts JSON null, so id and
     * orderTariffId can read as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "canCancel"
    )

    /**
     * Tags decode through a MutableList<String> type, which is assigned to the field's
     * List<String>? type.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "tags"
    )

    @Volatile
    private var constructor: Constructor<CardAvailableServiceResponse>? = null

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CardAvailableServiceResponse)"
    }

    public override fun fromJson(reader: JsonReader): CardAvailableServiceResponse {
        // Each cleared bit marks a field that was present in the JSON.
        var mask: Int = -1
        // Each local stays null unless its key is read, which is the value passed for a missing
        // field before the mask tells the constructor to use its default.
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
            // selectName gives the index of a known key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // -2 has every bit set except bit 0; each branch clears bit n for index n, for
                    // example -513 clears bit 9 for tags.
                    mask = mask and -2
                }

                1 -> {
                    id = longAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    price = stringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    orderTariffId = longAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask = mask and -33
                }

                6 -> {
                    canCancel = booleanAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    canWrite = booleanAdapter.fromJson(reader)
                    mask = mask and -129
                }

                8 -> {
                    writeType = stringAdapter.fromJson(reader)
                    mask = mask and -257
                }

                9 -> {
                    tags = listAdapter.fromJson(reader)
                    mask = mask and -513
                }

                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields from the
                    // server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, so this branch runs only when all ten keys
        // appeared; if only id is missing, mask is -1022 and the else branch runs.
        if (mask == -1024) {
            return CardAvailableServiceResponse(
                name, id, price, image, orderTariffId, comment, canCancel,
                canWrite, writeType, tags
            )
        } else {
            // Some fields were missing: use the synthetic constructor that applies defaults by mask.
            var localConstructor: Constructor<CardAvailableServiceResponse>? = this.constructor
            // The reflective lookup runs only when no constructor is cached yet; later calls reuse
            // it.
            if (localConstructor == null) {
                // The parameter types must match the class exactly: the ten field types, then the
                // int mask and a DefaultConstructorMarker, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = CardAvailableServiceResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                )
                this.constructor = localConstructor
            }
            // Set mask bits mark the parameters to replace with their declared defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                name, id, price, image, orderTariffId, comment,
                canCancel, canWrite, writeType, tags, mask, null
            )
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: CardAvailableServiceResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys match those fromJson reads, including imageUrl for image, so the output can be
        // read back by this adapter.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.image)
        writer.name("orderTariffId")
        longAdapter.toJson(writer, value_.orderTariffId)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("canCancel")
        booleanAdapter.toJson(writer, value_.canCancel)
        writer.name("canWrite")
        booleanAdapter.toJson(writer, value_.canWrite)
        writer.name("writeType")
        stringAdapter.toJson(writer, value_.writeType)
        writer.name("tags")
        listAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
