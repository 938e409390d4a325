/*
 * Converts OrganizationResponse to and from a JSON object with seven keys. fromJson reads strings
 * through one nullable String adapter and legalEntityTypeId through a nullable Int adapter, and
 * skips unknown keys. For each of the six defaulted parameters, it clears the mask0 bit at that
 * parameter's position when its key appears. When all six appeared, the public constructor is
 * used. Otherwise the synthetic defaults constructor is looked up once by reflection, cached in
 * constructorRef, and called with the mask. toJson writes all seven keys in declaration order.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OrganizationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vatNumber", "legalEntityTypeId", "name", "email",
            "phone", "firstname", "surname")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vatNumber")
    /**
     * Uses the boxed Integer type, which matches the nullable Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "legalEntityTypeId")

    /**
     * Cached after the first reflective lookup and marked volatile so other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<OrganizationResponse>? = null

    override fun fromJson(reader: JsonReader): OrganizationResponse {
        var vatNumber: String? = null
        var legalEntityTypeId: Int? = null
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        var firstname: String? = null
        var surname: String? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // legalEntityTypeId, at position 1, has no default, so it clears no bit and bit 1
                // stays set in every case.
                1 -> legalEntityTypeId = nullableIntAdapter.fromJson(reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Bit numbers follow constructor parameter positions: name is parameter 2 and
                    // clears bit 2, leaving bit 1 to legalEntityTypeId.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff82 is -1 with bits 0 and 2 to 6 cleared, so it matches only when all six
        // defaulted keys appeared. If surname is missing, bit 6 stays set, mask0 is 0xffffffc2,
        // and the reflective path runs.
        if (mask0 == 0xffffff82.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return OrganizationResponse(vatNumber, legalEntityTypeId, name, email, phone, firstname, surname)
        } else {
            // The signature lists the seven parameter types, with Int as boxed Integer, followed
            // by the primitive int mask and the DefaultConstructorMarker of the synthetic
            // constructor.
            val localConstructor: Constructor<OrganizationResponse> = this.constructorRef ?:
                    OrganizationResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which defaulted arguments to replace; the
            // marker argument is null.
            return localConstructor.newInstance(vatNumber, legalEntityTypeId, name, email, phone, firstname, surname, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)
        writer.name("legalEntityTypeId")
        nullableIntAdapter.toJson(writer, value_.legalEntityTypeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationResponse)"
}
