/*
 * Converts JSON objects to and from OrganizationResponse for Moshi. fromJson reads the seven known
 * keys in any order and skips the rest. For each defaulted field it sees, it clears a bit in a
 * mask. If all were seen, it calls the constructor directly; otherwise it calls a constructor
 * found by reflection that fills in defaults from the mask. toJson writes all seven keys in a
 * fixed order through the same two value adapters.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrganizationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationResponse>() {
    /**
     * Key order sets the indexes that selectName returns, so the when branches in fromJson must
     * match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vatNumber", "legalEntityTypeId", "name", "email", "phone", "firstname", "surname")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vatNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "legalEntityTypeId")

    /**
     * Looked up on first need and reused after that; two threads may both see null and both look
     * it up, which only repeats the work.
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

        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options give -1 and are dropped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor rather than the default.
                    mask = mask and 1.inv()
                }
                // This field never touches the mask; when its key is absent it is passed as null
                // on both paths.
                1 -> legalEntityTypeId = nullableIntAdapter.fromJson(reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // -126 is -1 with bits 0 and 2 through 6 cleared (1+4+8+16+32+64 = 125), so this holds
        // only when all six masked keys were read; JSON with only name gives -1 and ~4 = -5 and
        // takes the else branch.
        if (mask == -126) {
            return OrganizationResponse(
                vatNumber = vatNumber,
                legalEntityTypeId = legalEntityTypeId,
                name = name,
                email = email,
                phone = phone,
                firstname = firstname,
                surname = surname,
            )
        } else {
            // Seven field types, an int for the mask and a trailing marker; this list must match a
            // declared constructor or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<OrganizationResponse> =
                this.constructorRef
                    ?: OrganizationResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // Set mask bits tell the constructor which parameters get their defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                vatNumber,
                legalEntityTypeId,
                name,
                email,
                phone,
                firstname,
                surname,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrganizationResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value.vatNumber)

        writer.name("legalEntityTypeId")
        nullableIntAdapter.toJson(writer, value.legalEntityTypeId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)

        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationResponse)"
}
