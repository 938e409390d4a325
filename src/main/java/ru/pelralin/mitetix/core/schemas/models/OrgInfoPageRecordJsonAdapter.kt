/*
 * Converts OrgInfoPageRecord to and from JSON objects. fromJson matches each key against a fixed
 * option list and reads every value with one shared nullable string adapter. It records in a bit
 * mask which properties with defaults appeared. It then calls the primary constructor if all of
 * them were present, or otherwise a synthetic defaults constructor that is looked up once and
 * cached. toJson writes all six keys in a fixed order.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class OrgInfoPageRecordJsonAdapter(
        moshi: Moshi,
    ) : JsonAdapter<OrgInfoPageRecord>() {
        /**
         * The order of keys here sets the indexes that selectName returns in fromJson, so it must
         * match the branches there.
         */
        private val options: JsonReader.Options =
            JsonReader.Options.of(
                "id",
                "name",
                "vatNumber",
                "legalEntityTypeId",
                "legalEntityTypeName",
                "registrationAddress",
            )

        /**
         * All six properties are nullable strings, so this one adapter serves every one of them.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                String::class.java,
                emptySet(),
                "id",
            )

        @Volatile
        private var constructorRef: Constructor<OrgInfoPageRecord>? = null

        override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("OrgInfoPageRecord").append(')')
            }

        override fun fromJson(reader: JsonReader): OrgInfoPageRecord {
            var id: String? = null
            var name: String? = null
            var vatNumber: String? = null
            var legalEntityTypeId: String? = null
            var legalEntityTypeName: String? = null
            var registrationAddress: String? = null
            // Starts with every bit set. Reading id, name or vatNumber clears bit 0, 1 or 2
            // respectively.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Keys that are not in options are skipped together with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        id = nullableStringAdapter.fromJson(reader)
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
                    // These three properties have no defaults, so the mask does not track them. If
                    // a key is absent, its property stays null and null is passed to the
                    // constructor.
                    3 -> legalEntityTypeId = nullableStringAdapter.fromJson(reader)
                    4 -> legalEntityTypeName = nullableStringAdapter.fromJson(reader)
                    5 -> registrationAddress = nullableStringAdapter.fromJson(reader)
                }
            }
            reader.endObject()
            // Example: if id, name and vatNumber are all present, bits 0 to 2 are cleared, giving
            // 0xfffffff8, so the constructor is called directly. With only id and name, the mask
            // is 0xfffffffc; bit 2 stays set, so the synthetic constructor supplies vatNumber's
            // null default.
            if (mask0 == 0xfffffff8.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                return OrgInfoPageRecord(
                    id = id,
                    name = name,
                    vatNumber = vatNumber,
                    legalEntityTypeId = legalEntityTypeId,
                    legalEntityTypeName = legalEntityTypeName,
                    registrationAddress = registrationAddress,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor = this.constructorRef ?:
                    OrgInfoPageRecord::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // The mask tells the synthetic constructor which arguments to replace with
                // defaults, and the trailing null fills the marker parameter.
                return localConstructor.newInstance(
                    id,
                    name,
                    vatNumber,
                    legalEntityTypeId,
                    legalEntityTypeName,
                    registrationAddress,
                    mask0,
                    null,
                )
            }
        }

        /**
         * Throws on a null record instead of writing JSON null. Otherwise it writes every property
         * in options order and hands null properties to the string adapter too.
         */
        override fun toJson(writer: JsonWriter, value_: OrgInfoPageRecord?) {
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
