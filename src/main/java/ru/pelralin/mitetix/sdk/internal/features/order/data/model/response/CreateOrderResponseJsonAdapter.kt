/*
 * Converts CreateOrderResponse to and from JSON for Moshi. The delegate adapters are created once
 * from the Moshi instance passed in. fromJson reads keys into locals and marks each key it sees
 * with a flag. After the object ends, it creates an empty CreateOrderResponse and copies only the
 * flagged values. Absent keys therefore keep the property initializers. toJson writes all five
 * keys in alphabetical order.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.sdk.internal.features.tickets.data.response.CardAvailableServiceResponse

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantBackticks", "LocalVariableName", "PropertyName", "RemoveExplicitTypeArguments",
    "unused", "ConstPropertyName", "RemoveRedundantQualifierName", "ClassName", "MemberVisibilityCanBePrivate",
    "CanBeVal", "PropertyName", "PrivatePropertyName", "LocalVariableName")
internal class CreateOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateOrderResponse>() {
  /**
   * The names are alphabetical, and each position is the index the when branches in fromJson
   * switch on, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("downloadUrl", "id", "invoiceList",
      "orderTariffList", "totalAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  /**
   * Shared by id and totalAmount, which are both nullable Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Types.newParameterizedType builds the List<OrderInvoiceInfoResponse> type, so Moshi can supply
   * an adapter that parses each element.
   */
  private val nullableListOfOrderInvoiceInfoResponseAdapter: JsonAdapter<List<OrderInvoiceInfoResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, OrderInvoiceInfoResponse::class.java),
      emptySet(), "invoiceList")

  private val nullableListOfCardAvailableServiceResponseAdapter:
      JsonAdapter<List<CardAvailableServiceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CardAvailableServiceResponse::class.java), emptySet(), "orderTariffList")

  public override fun toString(): String = "GeneratedJsonAdapter(CreateOrderResponse)"

  public override fun fromJson(reader: JsonReader): CreateOrderResponse {
    var downloadUrl: String? = null
    var id: Int? = null
    var invoiceList: List<OrderInvoiceInfoResponse>? = null
    var orderTariffList: List<CardAvailableServiceResponse>? = null
    var totalAmount: Int? = null
    // These flags separate a missing key from a key whose value is JSON null. A missing key leaves
    // the property untouched, while an explicit null assigns null.
    var downloadUrlSet: Boolean = false
    var idSet: Boolean = false
    var invoiceListSet: Boolean = false
    var orderTariffListSet: Boolean = false
    var totalAmountSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          downloadUrl = nullableStringAdapter.fromJson(reader)
          downloadUrlSet = true
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        2 -> {
          invoiceList = nullableListOfOrderInvoiceInfoResponseAdapter.fromJson(reader)
          invoiceListSet = true
        }
        3 -> {
          orderTariffList = nullableListOfCardAvailableServiceResponseAdapter.fromJson(reader)
          orderTariffListSet = true
        }
        4 -> {
          totalAmount = nullableIntAdapter.fromJson(reader)
          totalAmountSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key and its entire value so parsing continues with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The instance can only be created after reading finishes, because the class takes no
    // constructor arguments. Its properties are then assigned one by one.
    val result: CreateOrderResponse = CreateOrderResponse()
    if (downloadUrlSet) {
      result.downloadUrl = downloadUrl
    }
    if (idSet) {
      result.id = id
    }
    if (invoiceListSet) {
      result.invoiceList = invoiceList
    }
    if (orderTariffListSet) {
      result.orderTariffList = orderTariffList
    }
    if (totalAmountSet) {
      result.totalAmount = totalAmount
    }
    return result
  }

  /**
   * Throws on a null value unless wrapped with nullSafe. Null properties go through the delegates'
   * null handling, so whether their keys are emitted depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("invoiceList")
    nullableListOfOrderInvoiceInfoResponseAdapter.toJson(writer, value_.invoiceList)
    writer.name("orderTariffList")
    nullableListOfCardAvailableServiceResponseAdapter.toJson(writer, value_.orderTariffList)
    writer.name("totalAmount")
    nullableIntAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
