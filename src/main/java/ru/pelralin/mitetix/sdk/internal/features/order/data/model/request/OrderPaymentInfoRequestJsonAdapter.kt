/*
 * Converts OrderPaymentInfoRequest to and from JSON for Moshi. The three delegate adapters and the
 * name table are built once from the Moshi instance passed in. fromJson reads the object one key
 * at a time into local variables and clears a bit in a mask for each known key it sees. When all
 * seven keys were seen, it calls the constructor directly. Otherwise it passes the mask to
 * Kotlin's synthetic defaults constructor, found by reflection and cached, so each absent property
 * gets its declared default. toJson writes all seven keys in a fixed order.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantBackticks", "LocalVariableName", "PropertyName", "RemoveExplicitTypeArguments",
    "unused", "ConstPropertyName", "RemoveRedundantQualifierName", "ClassName", "MemberVisibilityCanBePrivate",
    "CanBeVal", "PropertyName", "PrivatePropertyName", "LocalVariableName")
internal class OrderPaymentInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderPaymentInfoRequest>() {
  /**
   * Each name's position here is the index selectName returns, and the when branches in fromJson
   * depend on it, so reordering this list means renumbering those branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "cardTypeId", "cardNumber",
      "tariffId", "currencyId", "amount", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The boxed Integer class lets one nullable adapter serve cardTypeId, tariffId and quantity.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "cardTypeId")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "amount")

  /**
   * Caches the reflective constructor after the first lookup. Volatile makes the stored reference
   * visible to other threads. If two threads race, both just do the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderPaymentInfoRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(OrderPaymentInfoRequest)"

  public override fun fromJson(reader: JsonReader): OrderPaymentInfoRequest {
    var `type`: String? = null
    var cardTypeId: Int? = null
    var cardNumber: String? = null
    var tariffId: Int? = null
    var currencyId: String? = null
    var amount: Float? = null
    var quantity: Int? = null
    // Starts with every bit set. Bit n is cleared when the key at options index n is read, whether
    // its value is null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `type` = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          cardTypeId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          cardNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          tariffId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          currencyId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          amount = floatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          quantity = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unrecognised key and its whole value, including any nested object or array,
          // so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is the mask with exactly the low seven bits cleared, meaning every key was
    // present. For example, if only "type" and "amount" are missing, the mask is 0xffffffa1, which
    // fails this test and takes the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      return OrderPaymentInfoRequest(
        type = type,
        cardTypeId = cardTypeId,
        cardNumber = cardNumber,
        tariffId = tariffId,
        currencyId = currencyId,
        amount = amount,
        quantity = quantity
      )
    } else {
      // The parameter list is the seven property types followed by the primitive int mask and the
      // marker type that identify the defaults constructor. It must match the class's property
      // order and types exactly.
      val localConstructor: Constructor<OrderPaymentInfoRequest> =
          this.constructorRef ?: OrderPaymentInfoRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
          Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in mask tells the constructor to ignore the passed argument and use that
      // property's default. The trailing null fills the marker slot.
      return localConstructor.newInstance(
      type,
      cardTypeId,
      cardNumber,
      tariffId,
      currencyId,
      amount,
      quantity,
      mask0,
      null
      )
    }
  }

  /**
   * Throws on a null value unless the adapter is wrapped with nullSafe. Null properties are
   * written through the delegates, so whether their keys appear depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderPaymentInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cardTypeId")
    integerAdapter.toJson(writer, value_.cardTypeId)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("tariffId")
    integerAdapter.toJson(writer, value_.tariffId)
    writer.name("currencyId")
    stringAdapter.toJson(writer, value_.currencyId)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("quantity")
    integerAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
