/*
 * Converts CreateOrderResponse to and from a JSON object with five optional keys. fromJson reads
 * keys in any order, skips unknown ones, and keeps one boolean per field recording whether its key
 * appeared. It then builds the object with the no-argument constructor and assigns only the fields
 * that were seen, so absent keys keep the class's initial values. toJson writes all five keys from
 * the object's current properties.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ru.pelralin.mitetix.sdk.features.tickets.data.response.CardAvailableServiceResponse

import x2.b_2

internal class CreateOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderResponse>() {
    private val options: Options = Options.of(
        "downloadUrl", "id", "invoiceList", "orderTariffList", "totalAmount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "downloadUrl"
    )

    /**
     * Used for both id and totalAmount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    /**
     * Both list adapters are obtained from moshi once, when this adapter is constructed, and
     * reused for every fromJson and toJson call.
     */
    private val nullableListOfOrderInvoiceInfoResponseAdapter: JsonAdapter<List<OrderInvoiceInfoResponse?>?> =
        moshi.adapter(
            b_2.e0(List::class.java, OrderInvoiceInfoResponse::class.java),
            emptySet(), "invoiceList"
        )

    private val nullableListOfCardAvailableServiceResponseAdapter: JsonAdapter<List<CardAvailableServiceResponse?>?> =
        moshi.adapter(
            b_2.e0(List::class.java, CardAvailableServiceResponse::class.java),
            emptySet(), "orderTariffList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrderResponse)"

    override fun fromJson(reader: JsonReader): CreateOrderResponse {
        reader.beginObject()
        var downloadUrl: String? = null
        var id: Int? = null
        var invoiceList: List<OrderInvoiceInfoResponse?>? = null
        var orderTariffList: List<CardAvailableServiceResponse?>? = null
        var totalAmount: Int? = null
        // These flags tell an absent key apart from one sent as null: both leave the local
        // variable null, but only a key that was sent overwrites the property.
        var downloadUrlSet = false
        var idSet = false
        var invoiceListSet = false
        var orderTariffListSet = false
        var totalAmountSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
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
            }
        }
        reader.endObject()
        // Example: for {"id":5,"downloadUrl":null} only id and downloadUrl are assigned.
        // invoiceList, orderTariffList and totalAmount keep whatever CreateOrderResponse
        // initialises them to, which is null in its current declaration.
        return CreateOrderResponse().apply {
            if (downloadUrlSet) this.downloadUrl = downloadUrl
            if (idSet) this.id = id
            if (invoiceListSet) this.invoiceList = invoiceList
            if (orderTariffListSet) this.orderTariffList = orderTariffList
            if (totalAmountSet) this.totalAmount = totalAmount
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateOrderResponse?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // write nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is named even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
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
