/*
 * Converts GetOrderByIdResponse to and from JSON for Moshi. The five delegate adapters and the
 * name table are built once from the Moshi instance passed in. fromJson walks the object, matches
 * each key against the fourteen known names, stores the parsed value in a local and raises that
 * key's flag. After endObject, it creates an empty GetOrderByIdResponse and assigns only the
 * flagged values, leaving null initializers for keys that never appeared. Unknown keys are skipped
 * with their values. toJson writes the same fourteen keys in the same alphabetical order as the
 * name table.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.DeliveryInfoResponse
import ru.pelralin.mitetix.sdk.internal.features.tickets.data.response.CardAvailableServiceResponse

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantBackticks", "LocalVariableName", "PropertyName", "RemoveExplicitTypeArguments",
    "unused", "ConstPropertyName", "RemoveRedundantQualifierName", "ClassName", "MemberVisibilityCanBePrivate",
    "CanBeVal", "PropertyName", "PrivatePropertyName", "LocalVariableName")
internal class GetOrderByIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderByIdResponse>() {
  /**
   * Fourteen names in alphabetical order. A name's position, 0 to 13, is the branch number in
   * fromJson's when, so adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryAmount", "deliveryData",
      "downloadUrl", "id", "invoiceList", "legalEntityTypeId", "name", "orderData", "orderTariffList",
      "paidAt", "paidVia", "status", "totalAmount", "vatNumber")

  /**
   * One adapter serves all eight String properties, including the amounts, paidAt and status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryAmount")

  /**
   * Delivery data is delegated wholesale, so its inner keys and rules come from the adapter Moshi
   * registers for DeliveryInfoResponse.
   */
  private val nullableDeliveryInfoResponseAdapter: JsonAdapter<DeliveryInfoResponse?> =
      moshi.adapter(DeliveryInfoResponse::class.java, emptySet(), "deliveryData")

  /**
   * Shared by id and legalEntityTypeId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableListOfOrderInvoiceInfoResponseAdapter: JsonAdapter<List<OrderInvoiceInfoResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, OrderInvoiceInfoResponse::class.java),
      emptySet(), "invoiceList")

  /**
   * The parameterized List type lets Moshi parse each orderData element with the OrderDataResponse
   * adapter.
   */
  private val nullableListOfOrderDataResponseAdapter: JsonAdapter<List<OrderDataResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDataResponse::class.java),
      emptySet(), "orderData")

  private val nullableListOfCardAvailableServiceResponseAdapter:
      JsonAdapter<List<CardAvailableServiceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CardAvailableServiceResponse::class.java), emptySet(), "orderTariffList")

  public override fun toString(): String = "GeneratedJsonAdapter(GetOrderByIdResponse)"

  public override fun fromJson(reader: JsonReader): GetOrderByIdResponse {
    var deliveryAmount: String? = null
    var deliveryData: DeliveryInfoResponse? = null
    var downloadUrl: String? = null
    var id: Int? = null
    var invoiceList: List<OrderInvoiceInfoResponse>? = null
    var legalEntityTypeId: Int? = null
    var name: String? = null
    var orderData: List<OrderDataResponse>? = null
    var orderTariffList: List<CardAvailableServiceResponse>? = null
    var paidAt: String? = null
    var paidVia: String? = null
    var status: String? = null
    var totalAmount: String? = null
    var vatNumber: String? = null
    // Each flag records that its key was read, even when the value was JSON null. This is what
    // decides whether the matching property is assigned after the loop.
    var deliveryAmountSet: Boolean = false
    var deliveryDataSet: Boolean = false
    var downloadUrlSet: Boolean = false
    var idSet: Boolean = false
    var invoiceListSet: Boolean = false
    var legalEntityTypeIdSet: Boolean = false
    var nameSet: Boolean = false
    var orderDataSet: Boolean = false
    var orderTariffListSet: Boolean = false
    var paidAtSet: Boolean = false
    var paidViaSet: Boolean = false
    var statusSet: Boolean = false
    var totalAmountSet: Boolean = false
    var vatNumberSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliveryAmount = nullableStringAdapter.fromJson(reader)
          deliveryAmountSet = true
        }
        1 -> {
          deliveryData = nullableDeliveryInfoResponseAdapter.fromJson(reader)
          deliveryDataSet = true
        }
        2 -> {
          downloadUrl = nullableStringAdapter.fromJson(reader)
          downloadUrlSet = true
        }
        3 -> {
          id = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        4 -> {
          invoiceList = nullableListOfOrderInvoiceInfoResponseAdapter.fromJson(reader)
          invoiceListSet = true
        }
        5 -> {
          legalEntityTypeId = nullableIntAdapter.fromJson(reader)
          legalEntityTypeIdSet = true
        }
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        7 -> {
          orderData = nullableListOfOrderDataResponseAdapter.fromJson(reader)
          orderDataSet = true
        }
        8 -> {
          orderTariffList = nullableListOfCardAvailableServiceResponseAdapter.fromJson(reader)
          orderTariffListSet = true
        }
        9 -> {
          paidAt = nullableStringAdapter.fromJson(reader)
          paidAtSet = true
        }
        10 -> {
          paidVia = nullableStringAdapter.fromJson(reader)
          paidViaSet = true
        }
        11 -> {
          status = nullableStringAdapter.fromJson(reader)
          statusSet = true
        }
        12 -> {
          // A JSON number in this key is also accepted, because Moshi's string reading returns a
          // number in its textual form.
          totalAmount = nullableStringAdapter.fromJson(reader)
          totalAmountSet = true
        }
        13 -> {
          vatNumber = nullableStringAdapter.fromJson(reader)
          vatNumberSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unrecognised key and its full value, nested content included, so the loop
          // stays aligned with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after the whole object is consumed, since the class has no constructor parameters
    // to pass the values through.
    val result: GetOrderByIdResponse = GetOrderByIdResponse()
    // This block and the ones below copy a value only if its key was seen. A key missing from the
    // JSON leaves the property at its initializer instead of overwriting it.
    if (deliveryAmountSet) {
      result.deliveryAmount = deliveryAmount
    }
    if (deliveryDataSet) {
      result.deliveryData = deliveryData
    }
    if (downloadUrlSet) {
      result.downloadUrl = downloadUrl
    }
    if (idSet) {
      result.id = id
    }
    if (invoiceListSet) {
      result.invoiceList = invoiceList
    }
    if (legalEntityTypeIdSet) {
      result.legalEntityTypeId = legalEntityTypeId
    }
    if (nameSet) {
      result.name = name
    }
    if (orderDataSet) {
      result.orderData = orderData
    }
    if (orderTariffListSet) {
      result.orderTariffList = orderTariffList
    }
    if (paidAtSet) {
      result.paidAt = paidAt
    }
    if (paidViaSet) {
      result.paidVia = paidVia
    }
    if (statusSet) {
      result.status = status
    }
    if (totalAmountSet) {
      result.totalAmount = totalAmount
    }
    if (vatNumberSet) {
      result.vatNumber = vatNumber
    }
    return result
  }

  /**
   * Throws on a null value unless the adapter is wrapped with nullSafe. Null properties reach the
   * delegates' null handling, so whether their keys are emitted depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: GetOrderByIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same alphabetical order as the options table, and each one uses the
    // same delegate that fromJson reads it with.
    writer.beginObject()
    writer.name("deliveryAmount")
    nullableStringAdapter.toJson(writer, value_.deliveryAmount)
    writer.name("deliveryData")
    nullableDeliveryInfoResponseAdapter.toJson(writer, value_.deliveryData)
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("invoiceList")
    nullableListOfOrderInvoiceInfoResponseAdapter.toJson(writer, value_.invoiceList)
    writer.name("legalEntityTypeId")
    nullableIntAdapter.toJson(writer, value_.legalEntityTypeId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("orderData")
    nullableListOfOrderDataResponseAdapter.toJson(writer, value_.orderData)
    writer.name("orderTariffList")
    nullableListOfCardAvailableServiceResponseAdapter.toJson(writer, value_.orderTariffList)
    writer.name("paidAt")
    nullableStringAdapter.toJson(writer, value_.paidAt)
    writer.name("paidVia")
    nullableStringAdapter.toJson(writer, value_.paidVia)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("totalAmount")
    nullableStringAdapter.toJson(writer, value_.totalAmount)
    writer.name("vatNumber")
    nullableStringAdapter.toJson(writer, value_.vatNumber)
    writer.endObject()
  }
}
