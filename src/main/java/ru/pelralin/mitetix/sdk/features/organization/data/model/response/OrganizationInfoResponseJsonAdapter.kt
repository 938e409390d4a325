/*
 * Converts OrganizationInfoResponse to and from JSON with Moshi. fromJson reads all six keys into
 * locals through one nullable String adapter. A bit mask tracks which of the three defaulted
 * parameters, id, name and vatNumber, were present. With all three present it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor through reflection and
 * caches that lookup. toJson writes all six keys.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrganizationInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganizationInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "vatNumber",
        "legalEntityTypeId",
        "legalEntityTypeName",
        "registrationAddress",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Cache for the reflective defaults constructor; Volatile makes a stored reference visible to
     * other threads, and a thread that still sees null just performs the lookup itself.
     */
    @Volatile
    private var constructorRef: Constructor<OrganizationInfoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationInfoResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrganizationInfoResponse {
        var id: String? = null
        var name: String? = null
        var vatNumber: String? = null
        var legalEntityTypeId: String? = null
        var legalEntityTypeName: String? = null
        var registrationAddress: String? = null
        // Starts with every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default. Bits 0, 1 and 2 map to id, name and vatNumber.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks id as supplied, even when the JSON value is null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // Parameters without defaults have no bit: if the key is missing they are
                    // passed as null.
                    legalEntityTypeId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    legalEntityTypeName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    registrationAddress = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // All three defaulted parameters were read, so the plain constructor can be used
        if (mask == -8) {
            return OrganizationInfoResponse(
                id = id,
                name = name,
                vatNumber = vatNumber,
                legalEntityTypeId = legalEntityTypeId,
                legalEntityTypeName = legalEntityTypeName,
                registrationAddress = registrationAddress,
            )
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The Kotlin defaults constructor takes the six parameters, then the mask as an int
            // and a marker type, which is why the lookup lists eight types.
            constructorRef = OrganizationInfoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        }
        // Example: with only id and vatNumber present the mask is -1 & ~1 & ~4 = -6, so bit 1
        // stays set and name gets its default, null. The marker argument is passed as null.
        return constructorRef.newInstance(
            id,
            name,
            vatNumber,
            legalEntityTypeId,
            legalEntityTypeName,
            registrationAddress,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)
        writer.name("legalEntityTypeId")
        nullableStringAdapter.toJson(writer, value_.legalEntityTypeId)
        writer.name("legalEntityTypeName")
        nullableStringAdapter.toJson(writer, value_.legalEntityTypeName)
        writer.name("registrationAddress")
        nullableStringAdapter.toJson(writer, value_.registrationAddress)
        writer.endObject()
    }
}
