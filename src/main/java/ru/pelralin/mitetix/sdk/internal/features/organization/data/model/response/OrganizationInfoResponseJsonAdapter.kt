/*
 * Converts OrganizationInfoResponse to and from a JSON object with six String keys. fromJson reads
 * each known key through one nullable String adapter. For the three defaulted parameters (id,
 * name, vatNumber), it clears a bit in mask0 whenever their key is seen. If all three appeared,
 * the public constructor is called directly. Otherwise the Kotlin synthetic defaults constructor
 * is found once by reflection, cached in constructorRef, and given the mask so that missing
 * parameters take their defaults. toJson writes all six keys in declaration order.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OrganizationInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "vatNumber", "legalEntityTypeId",
            "legalEntityTypeName", "registrationAddress")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Marked volatile so a constructor cached by one thread is visible to the others; two threads
     * racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrganizationInfoResponse>? = null

    override fun fromJson(reader: JsonReader): OrganizationInfoResponse {
        var id: String? = null
        var name: String? = null
        var vatNumber: String? = null
        var legalEntityTypeId: String? = null
        var legalEntityTypeName: String? = null
        var registrationAddress: String? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for id, while name clears bit 1 and vatNumber clears bit 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Parameters without defaults clear no bit; when absent they stay null and are
                // passed as null.
                3 -> legalEntityTypeId = nullableStringAdapter.fromJson(reader)
                4 -> legalEntityTypeName = nullableStringAdapter.fromJson(reader)
                5 -> registrationAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning id, name and vatNumber all appeared.
        // JSON with only id leaves mask0 at 0xfffffffe, which takes the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return OrganizationInfoResponse(id, name, vatNumber, legalEntityTypeId, legalEntityTypeName,
                    registrationAddress)
        } else {
            // The lookup needs the six String parameter types, followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to a constructor with default values.
            val localConstructor: Constructor<OrganizationInfoResponse> = this.constructorRef ?:
                    OrganizationInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The set bits in mask0 tell the synthetic constructor which arguments to replace with
            // defaults; the marker argument is null.
            return localConstructor.newInstance(id, name, vatNumber, legalEntityTypeId, legalEntityTypeName,
                    registrationAddress, mask0, null)
        }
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

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationInfoResponse)"
}
