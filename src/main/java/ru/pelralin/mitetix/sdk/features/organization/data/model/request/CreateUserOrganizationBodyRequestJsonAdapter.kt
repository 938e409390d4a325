/*
 * Converts CreateUserOrganizationBodyRequest to and from JSON for Moshi. fromJson matches each key
 * by its position in options and tracks in a bitmask which constructor parameters were seen. If
 * all seven were seen, it calls the primary constructor directly. Otherwise it uses Kotlin's
 * synthetic defaults constructor, which is found by reflection once and then cached. toJson writes
 * all seven keys in a fixed order.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import s5.Util2

class CreateUserOrganizationBodyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateUserOrganizationBodyRequest>() {
  /**
   * The order here fixes the indices that selectName returns: 0 is firstname and 6 is phone. These
   * indices must match the when branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname", "surname", "email",
      "vatNumber", "legalEntityTypeId", "name", "phone")

  /**
   * All six String fields share this one adapter, whatever field name is passed here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "legalEntityTypeId")

  @Volatile
  private var constructorRef: Constructor<CreateUserOrganizationBodyRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateUserOrganizationBodyRequest)"

  override fun fromJson(reader: JsonReader): CreateUserOrganizationBodyRequest {

    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var vatNumber: String? = null
    var legalEntityTypeId: Int? = null
    var name: String? = null
    var phone: String? = null
    // Bit n is cleared once the n-th constructor parameter has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null still clears that
      // field's bit, so the field counts as present.
      when (reader.selectName(options)) {
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vatNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          legalEntityTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all seven bits leaves 0xffffff80. For example, a body with only email and phone
    // clears bits 2 and 6, giving 0xffffffbb, so it takes the else branch.
    if (mask0 == 0xffffff80.toInt()) {
      return CreateUserOrganizationBodyRequest(
          firstName,
          lastName,
          email,
          vatNumber,
          legalEntityTypeId,
          name,
          phone
      )
    } else {
      // The signature is the seven parameters plus an Int mask and a marker, which is the shape of
      // Kotlin's defaults constructor. Each set bit tells that constructor to use the declared
      // default for its parameter.
      val localConstructor = this.constructorRef ?: CreateUserOrganizationBodyRequest::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType,
          Util2.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        // Two threads may both perform the lookup before either stores it, and each then stores an
        // equivalent Constructor.
        this.constructorRef = it
      }

      // Passing the mask gives every unread parameter its declared default of null. The marker
      // argument is always null.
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

  override fun toJson(writer: JsonWriter, value_: CreateUserOrganizationBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether the null is actually emitted then
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("firstname")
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
}
