/*
 * Maps QuariVexResponse to and from a fifteen-key JSON object. fromJson accepts keys in any order
 * through one Options table, whose positions match both the when branches and the bits cleared in
 * mask0, and ignores unknown keys. It then builds the object directly, or through Kotlin's
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * names every key in a fixed order, using the JSON names rather than the property names.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import s5.c
import x2.b_2

internal class QuariVexResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuariVexResponse>() {
    @Volatile
    private var constructorRef: Constructor<QuariVexResponse>? = null

    /**
     * Order matters. selectName returns the position of the matched key, and that position is both
     * the when branch and the bit cleared in mask0, so reordering this list needs the same change
     * in fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "regionId",
            "name",
            "description",
            "imageUrl",
            "currencyId",
            "priceMin",
            "priceMax",
            "ticketGroup",
            "validityDays",
            "zone",
            "types",
            "relatedValues",
            "relatedIds",
            "zoneInfo",
        )

    /**
     * Shared by all nine String properties, even though it is labelled with "id".
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Shared by regionId and validitydays.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "regionId")

    /**
     * Used for both "types" and "relatedIds".
     */
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            b_2.e0(List::class.java, String::class.java),
            emptySet(),
            "transportTypes",
        )

    /**
     * The element type is the boxed Integer, because a List cannot hold primitive ints.
     */
    private val nullableListOfIntAdapter =
        moshi.adapter<List<Int>?>(
            b_2.e0(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "relatedValues",
        )

    private val nullableQuariVexZoneInfoResponseAdapter =
        moshi.adapter<QuariVexZoneInfoResponse?>(
            QuariVexZoneInfoResponse::class.java,
            emptySet(),
            "zoneInfo",
        )

    @Suppress("CyclomaticComplexMethod", "LongMethod", "ReturnCount")
    override fun fromJson(reader: JsonReader): QuariVexResponse {
        var id: String? = null
        var regionId: Long? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var currencyId: String? = null
        var pricemin: String? = null
        var pricemax: String? = null
        var tariffGroup: String? = null
        var validitydays: Long? = null
        var tariffZone: String? = null
        var transportTypes: List<String>? = null
        var relatedValues: List<Int>? = null
        var relatedIds: List<String>? = null
        var zoneInfo: QuariVexZoneInfoResponse? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so "id": null counts as present, just like
                    // a real value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    currencyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    pricemin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    pricemax = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    tariffGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    validitydays = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    tariffZone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    transportTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    relatedValues = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    // Reuses the adapter built for "types".
                    relatedIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    zoneInfo = nullableQuariVexZoneInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value. Unknown keys never change mask0.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 15 fields present
        if (mask0 == -32768) {
            // Clearing bits 0 to 14 of -1 leaves 0xFFFF8000, which is -32768 as an Int. A repeated
            // key clears a bit that is already clear, so duplicate keys do not change this test.
            return QuariVexResponse(
                id = id,
                regionId = regionId,
                name = name,
                description = description,
                imageUrl = imageUrl,
                currencyId = currencyId,
                pricemin = pricemin,
                pricemax = pricemax,
                tariffGroup = tariffGroup,
                validitydays = validitydays,
                tariffZone = tariffZone,
                transportTypes = transportTypes,
                relatedValues = relatedValues,
                relatedIds = relatedIds,
                zoneInfo = zoneInfo,
            )
        }
        // Missing fields fall back to the constructor defaults
        val localConstructor =
            this.constructorRef
                ?: QuariVexResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        QuariVexZoneInfoResponse::class.java,
                        Int::class.javaPrimitiveType,
                        c.c,
                    ).also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which parameters get their defaults. For example,
        // JSON with only "id" and "name" gives -1 & ~1 & ~4 = -6, so every other parameter is
        // defaulted. Since every default is null, the result equals the locals read. The
        // reflective signature lists the fifteen property types in declaration order, then Int for
        // the mask, then c.c. Adding or reordering a property in QuariVexResponse needs the same
        // change there, or getDeclaredConstructor throws NoSuchMethodException.
        return localConstructor.newInstance(
            id,
            regionId,
            name,
            description,
            imageUrl,
            currencyId,
            pricemin,
            pricemax,
            tariffGroup,
            validitydays,
            tariffZone,
            transportTypes,
            relatedValues,
            relatedIds,
            zoneInfo,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QuariVexResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each key is named even when its value is null, for example tariffGroup goes out as
        // "ticketGroup". With serializeNulls off, the writer drops a name followed by a null
        // value, so null fields only appear when that setting is on.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("regionId")
        nullableLongAdapter.toJson(writer, value_.regionId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("currencyId")
        nullableStringAdapter.toJson(writer, value_.currencyId)
        writer.name("priceMin")
        nullableStringAdapter.toJson(writer, value_.pricemin)
        writer.name("priceMax")
        nullableStringAdapter.toJson(writer, value_.pricemax)
        writer.name("ticketGroup")
        nullableStringAdapter.toJson(writer, value_.tariffGroup)
        writer.name("validityDays")
        nullableLongAdapter.toJson(writer, value_.validitydays)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.tariffZone)
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value_.transportTypes)
        writer.name("relatedValues")
        nullableListOfIntAdapter.toJson(writer, value_.relatedValues)
        writer.name("relatedIds")
        nullableListOfStringAdapter.toJson(writer, value_.relatedIds)
        writer.name("zoneInfo")
        // zoneInfo is written by the QuariVexZoneInfoResponse adapter as a nested JSON value.
        nullableQuariVexZoneInfoResponseAdapter.toJson(writer, value_.zoneInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuariVexResponse)"
}
