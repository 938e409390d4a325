/*
 * Converts DeliveryInfoResponse to and from a JSON object with nine string keys. fromJson reads
 * the keys in any order into locals and clears one mask bit for each key it sees. When all nine
 * keys appeared it calls the plain constructor; otherwise it uses a cached reflective constructor
 * that takes the mask, so Kotlin fills the missing parameters with their defaults. toJson writes
 * the nine keys back in a fixed order.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class DeliveryInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryInfoResponse>() {

  /**
   * The position of each name in this list is the number selectName returns, so the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "type",
    "deliveryServiceId",
    "deliveryVariantId",
    "postAddressZip",
    "postAddressStreet",
    "postAddressHouse",
    "firstname",
    "surname",
    "phone"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "type")

  @Volatile
  private var constructorRef: Constructor<DeliveryInfoResponse>? = null

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(DeliveryInfoResponse)") }

  override fun fromJson(reader: JsonReader): DeliveryInfoResponse {
    reader.beginObject()
    // All bits start set, and key k of options clears bit k; a bit still set means that parameter
    // takes its default.
    var mask = -1
    var type: String? = null
    var deliveryServiceId: String? = null
    var deliveryVariantId: String? = null
    var postAddressZip: String? = null
    var postAddressStreet: String? = null
    var postAddressHouse: String? = null
    var firstname: String? = null
    var surname: String? = null
    var phone: String? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in the list; a repeated
      // key is read again and its last value wins.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          mask = mask and 0xFFFFFFFE.toInt()
          type = this.nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          mask = mask and 0xFFFFFFFD.toInt()
          deliveryServiceId = this.nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          mask = mask and 0xFFFFFFFB.toInt()
          deliveryVariantId = this.nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          mask = mask and 0xFFFFFFF7.toInt()
          postAddressZip = this.nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          mask = mask and 0xFFFFFFEF.toInt()
          postAddressStreet = this.nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          mask = mask and 0xFFFFFFDF.toInt()
          postAddressHouse = this.nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          mask = mask and 0xFFFFFFBF.toInt()
          firstname = this.nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          mask = mask and 0xFFFFFF7F.toInt()
          // The JSON surname value is passed in the lastName position of the constructor.
          surname = this.nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          mask = mask and 0xFFFFFEFF.toInt()
          phone = this.nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Every property was present, so the primary constructor can be used without defaults
    if (mask == -512) {
      // -512 is -1 with bits 0 to 8 cleared (-1 - 511), which is reached only once all nine keys
      // were seen.
      return DeliveryInfoResponse(
        type,
        deliveryServiceId,
        deliveryVariantId,
        postAddressZip,
        postAddressStreet,
        postAddressHouse,
        firstname,
        surname,
        phone
      )
    }

    // Example: if only type and phone are present, the mask is -1 & ~1 & ~256 = -258, so bits 1 to
    // 7 stay set and those seven parameters take their defaults on this path.
    var localConstructorRef = this.constructorRef
    if (localConstructorRef == null) {
      val cls = DeliveryInfoResponse::class.java
      // This is Kotlin's synthetic default-arguments constructor: the nine parameters, then the
      // int mask, then a DefaultConstructorMarker.
      localConstructorRef = cls.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Integer.TYPE,
        DefaultConstructorMarker::class.java
      )
      this.constructorRef = localConstructorRef
    }
    return localConstructorRef.newInstance(
      type, deliveryServiceId, deliveryVariantId, postAddressZip, postAddressStreet, postAddressHouse, firstname, surname, phone,
      mask, null
    )
  }

  /**
   * Every key is written; whether a null property reaches the output follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, response: DeliveryInfoResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, response.type)
    writer.name("deliveryServiceId")
    this.nullableStringAdapter.toJson(writer, response.deliveryServiceId)
    writer.name("deliveryVariantId")
    this.nullableStringAdapter.toJson(writer, response.deliveryVariantId)
    writer.name("postAddressZip")
    this.nullableStringAdapter.toJson(writer, response.postAddressZip)
    writer.name("postAddressStreet")
    this.nullableStringAdapter.toJson(writer, response.postAddressStreet)
    writer.name("postAddressHouse")
    this.nullableStringAdapter.toJson(writer, response.postAddressHouse)
    writer.name("firstname")
    this.nullableStringAdapter.toJson(writer, response.firstname)
    writer.name("surname")
    // lastName is written under the key surname, matching how fromJson reads it.
    this.nullableStringAdapter.toJson(writer, response.lastName)
    writer.name("phone")
    this.nullableStringAdapter.toJson(writer, response.phone)
    writer.endObject()
  }
}
