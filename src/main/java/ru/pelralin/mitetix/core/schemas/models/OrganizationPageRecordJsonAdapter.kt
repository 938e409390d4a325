/*
 * Maps JSON objects to OrganizationPageRecord and back with Moshi. fromJson walks the object's
 * keys and matches each against options by index. It decodes each value with one of two shared
 * nullable adapters and records in a bit mask which constructor parameters it has seen. If all
 * tracked keys were present it calls the primary constructor; otherwise it calls a
 * default-argument constructor, found by reflection and cached in constructorRef, so absent keys
 * take their declared defaults. toJson writes the seven keys in a fixed order.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrganizationPageRecordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationPageRecord>() {
    /**
     * The order of these names sets the index that selectName returns, and both the when branches
     * in fromJson and the mask bits follow that index, so reordering the names means updating
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vatNumber",
            "legalEntityTypeId", "name", "email", "phone", "firstname",
            "surname")

    /**
     * This one String? adapter decodes and encodes all six string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "vatNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "legalEntityTypeId")

    @Volatile
    private var constructorRef: Constructor<OrganizationPageRecord>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrganizationPageRecord)"
    }

    override fun fromJson(reader: JsonReader): OrganizationPageRecord {
        var name: String?
        var surname: String?
        var firstname: String?
        var phone: String?
        var email: String?
        var legalEntityTypeId: Int?
        var vatNumber: String?
        var mask: Int = -1
        // mask starts with every bit set, and each key that is read clears its own bit.
        // legalEntityTypeId clears no bit, so bit 0x2 stays set in every outcome.
        reader.beginObject()
        vatNumber = null
        legalEntityTypeId = null
        name = null
        email = null
        phone = null
        firstname = null
        surname = null
        // A repeated key overwrites the earlier value. An explicit JSON null still clears the
        // key's bit, so null is used instead of the declared default.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vatNumber = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    legalEntityTypeId = this.nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    phone = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    firstname = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    surname = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used.
        if(mask == 0xFFFFFF82.toInt()){
            // Example: with all seven keys present, -1 with bits 0x1, 0x4, 0x8, 0x10, 0x20 and
            // 0x40 cleared is 0xFFFFFF82, so this branch runs. If email is missing, bit 0x8 stays
            // set, mask is 0xFFFFFF8A and the else branch runs.
            return OrganizationPageRecord(vatNumber, legalEntityTypeId, name, email, phone, firstname, surname)
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = OrganizationPageRecord::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            }
            // Parameters whose bit is still set in the mask take their declared defaults, and the
            // trailing null fills the DefaultConstructorMarker slot.
            val result = localConstructorRef.newInstance(vatNumber, legalEntityTypeId, name, email, phone,
                firstname, surname, false, Integer(mask), null)
            return result
        }
    }

    /**
     * Null property values are handed to the writer as nulls, and by Moshi's default the writer
     * omits such keys unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: OrganizationPageRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vatNumber")
        this.nullableStringAdapter.toJson(writer, value.vatNumber)
        writer.name("legalEntityTypeId")
        this.nullableIntAdapter.toJson(writer, value.legalEntityTypeId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value.phone)
        writer.name("firstname")
        this.nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("surname")
        this.nullableStringAdapter.toJson(writer, value.surname)
        writer.endObject()
    }
}
