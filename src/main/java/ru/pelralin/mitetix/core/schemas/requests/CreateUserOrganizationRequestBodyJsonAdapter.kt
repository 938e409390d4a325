/*
 * Converts CreateUserOrganizationRequestBody to and from a JSON object with seven keys. Two keys
 * are spelled differently from their properties: "firstname" maps to firstName and "surname" maps
 * to lastName. Writing walks the properties in a fixed order through two shared delegates, one for
 * nullable strings and one for the nullable legalEntityTypeId. Reading first collects values into
 * locals and per-key flags. It then builds the body with its no-argument constructor and assigns
 * only the keys that appeared, so absent keys keep the constructor's values.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateUserOrganizationRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateUserOrganizationRequestBody>() {

    /**
     * The order of names here fixes the indices that selectName returns in fromJson, from 0 for
     * email to 6 for vatNumber, so reordering these names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "firstname", "surname", "legalEntityTypeId", "name", "phone", "vatNumber")

    /**
     * This one delegate serves all six string properties, not only email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(java.lang.String::class.java, emptySet(), "email")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "legalEntityTypeId")

    override fun toJson(writer: JsonWriter, value_: CreateUserOrganizationRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        // Null properties are still handed to the writer, and whether the name and null then
        // appear in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("legalEntityTypeId")
        nullableIntAdapter.toJson(writer, value_.legalEntityTypeId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)

        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateUserOrganizationRequestBody {
        reader.beginObject()

        // These locals hold the parsed values until the object is closed. A JSON null and a
        // missing key both leave a local null, so the flags below are what tell them apart.
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var legalEntityTypeId: Int? = null
        var name: String? = null
        var phone: String? = null
        var vatNumber: String? = null

        // Only properties present in the JSON overwrite the body's defaults
        var ifEmail = false
        var ifFirstName = false
        var ifLastName = false
        var ifLegalEntityTypeId = false
        var ifName = false
        var ifPhone = false
        var ifVatNumber = false

        while (reader.hasNext()) {
            // selectName returns the option index of a known key, or -1 for any other key. A
            // repeated key overwrites the earlier value and leaves its flag true.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields never
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    ifEmail = true
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    ifFirstName = true
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    ifLastName = true
                }

                3 -> {
                    legalEntityTypeId = nullableIntAdapter.fromJson(reader)
                    ifLegalEntityTypeId = true
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    ifName = true
                }

                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    ifPhone = true
                }

                6 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    ifVatNumber = true
                }
            }
        }

        reader.endObject()
        // Example: {"email":null,"phone":"123"} sets email to null and phone to "123", while the
        // other five properties keep what the constructor gave them.
        val body = CreateUserOrganizationRequestBody()
        if (ifEmail) {
            body.email = email
        }
        if (ifFirstName) {
            body.firstName = firstName
        }
        if (ifLastName) {
            body.lastName = lastName
        }
        if (ifLegalEntityTypeId) {
            body.legalEntityTypeId = legalEntityTypeId
        }
        if (ifName) {
            body.name = name
        }
        if (ifPhone) {
            body.phone = phone
        }
        if (ifVatNumber) {
            body.vatNumber = vatNumber
        }
        return body
    }

    override fun toString(): String {
        // Capacity 55 equals the length of the appended text, so the builder never has to grow.
        return buildString(55) { append("GeneratedJsonAdapter(CreateUserOrganizationRequestBody)") }
    }
}
