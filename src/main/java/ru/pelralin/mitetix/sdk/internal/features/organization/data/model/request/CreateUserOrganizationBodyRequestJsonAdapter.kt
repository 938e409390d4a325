/*
 * Reads and writes CreateUserOrganizationBodyRequest as a JSON object with the seven keys in
 * options. toJson writes every key in one fixed order. fromJson matches each incoming key by its
 * index in options, keeps the values in locals and records in a bit mask which keys it has seen.
 * When all seven were seen it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor by reflection and caches that constructor after the first lookup.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class CreateUserOrganizationBodyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserOrganizationBodyRequest>() {
    /**
     * The order of these names fixes the indices that selectName returns and that fromJson's when
     * branches match, so reordering them without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstname",
        "surname",
        "email",
        "vatNumber",
        "legalEntityTypeId",
        "name",
        "phone"
    )

    /**
     * One adapter serves all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "firstName"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "legalEntityTypeId"
    )

    /**
     * Filled on the first fromJson call that misses a key. Concurrent first calls may each look
     * the constructor up, and each lookup finds the same constructor.
     */
    @Volatile private var constructorCache: Constructor<CreateUserOrganizationBodyRequest>? = null

    override fun toJson(writer: JsonWriter, value_: CreateUserOrganizationBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstname")
        // Null properties still reach the adapter; whether the name is then written depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)
        writer.name("legalEntityTypeId")
        nullableIntAdapter.toJson(writer, value_.legalEntityTypeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CreateUserOrganizationBodyRequest)".length.let { length ->
            val builder = StringBuilder(length)
            builder.append("GeneratedJsonAdapter(CreateUserOrganizationBodyRequest)")
            builder.toString()
        }

    override fun fromJson(reader: JsonReader): CreateUserOrganizationBodyRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var vatNumber: String? = null
        var legalEntityTypeId: Int? = null
        var name: String? = null
        var phone: String? = null
        // -1 has every bit set. Bit n stays set until the key at options index n is read, and each
        // branch clears only its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value. An explicit JSON null still
                    // clears the bit and gives the same null the default would.
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }

                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }

                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 4.inv())
                }

                3 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 8.inv())
                }

                4 -> {
                    legalEntityTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 16.inv())
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 32.inv())
                }

                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 64.inv())
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present. For example,
        // if only email and phone are present the mask is -1 - 4 - 64 = -69, so this test fails
        // and the reflective path runs.
        if (mask0 == -128) {
            return CreateUserOrganizationBodyRequest(
                firstName = firstName,
                lastName = lastName,
                email = email,
                vatNumber = vatNumber,
                legalEntityTypeId = legalEntityTypeId,
                name = name,
                phone = phone
            )
        }
        // The synthetic constructor takes the seven values, then the mask as an int, then a marker
        // argument. A set bit makes it use the declared default, null, for that parameter.
        val localConstructor = constructorCache ?: CreateUserOrganizationBodyRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }
        // Parameters whose bit is still set get their default, so the null locals passed for
        // missing keys are ignored.
        return localConstructor.newInstance(
            firstName,
            lastName,
            email,
            vatNumber,
            legalEntityTypeId,
            name,
            phone,
            mask0,
            null
        )
    }
}
