/*
 * Converts the order-by-id JSON object to and from a GetOrderByIdResponse using Moshi. Each value
 * type gets one child adapter, looked up once from the Moshi instance at construction and reused
 * for every field of that type. Reading matches each key against the options table by index and
 * holds each value in a local with a presence flag. Only after the object closes does it build an
 * empty GetOrderByIdResponse and assign the fields that appeared. Writing emits all fourteen keys
 * in the same alphabetical order as the table.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.DeliveryInfoResponse
import ru.pelralin.mitetix.sdk.features.tickets.data.response.CardAvailableServiceResponse
import types.Types

/** ADAPTER NAME: GeneratedJsonAdapter(GetOrderByIdResponse) */
internal class GetOrderByIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderByIdResponse>() {

    /**
     * Key table for selectName. A key's position here is the number its when branch matches in
     * fromJson (deliveryAmount is 0, vatNumber is 13), so inserting or reordering a key means
     * renumbering those branches.
     */
    private val options: Options = Options.of(
        "deliveryAmount", "deliveryData", "downloadUrl", "id", "invoiceList", "legalEntityTypeId",
        "name", "orderData", "orderTariffList", "paidAt", "paidVia", "status", "totalAmount",
        "vatNumber"
    )

    /**
     * One String adapter serves all eight text fields (deliveryAmount, downloadUrl, name, paidAt,
     * paidVia, status, totalAmount, vatNumber); the last argument names only the first field that
     * uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "deliveryAmount"
    )

    private val nullableDeliveryInfoResponseAdapter: JsonAdapter<DeliveryInfoResponse?> =
        moshi.adapter(
            DeliveryInfoResponse::class.java, emptySet(),
            "deliveryData"
        )

    /**
     * Looked up by the boxed Integer class so that a JSON null can map to a null Int; shared by id
     * and legalEntityTypeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * The lookup type is a List parameterized with the element class, so the returned adapter
     * reads each array element as that class; orderData and orderTariffList below follow the same
     * pattern.
     */
    private val nullableListOfOrderInvoiceInfoResponseAdapter:
            JsonAdapter<List<OrderInvoiceInfoResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderInvoiceInfoResponse::class.java
            ),
            emptySet(), "invoiceList")

    private val nullableListOfOrderDataResponseAdapter: JsonAdapter<List<OrderDataResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderDataResponse::class.java),
            emptySet(), "orderData")

    private val nullableListOfCardAvailableServiceResponseAdapter:
            JsonAdapter<List<CardAvailableServiceResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CardAvailableServiceResponse::class.java
            ),
            emptySet(), "orderTariffList")

    /**
     * Capacity 42 is the exact length of the label: 21 characters for the prefix, 20 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetOrderByIdResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetOrderByIdResponse {
        // Each field has a paired Set flag so that a key sent with an explicit null can be told
        // apart from a missing key. Both leave the local null, but only the first is assigned to
        // the result later.
        var deliveryAmount: String? = null
        var deliveryAmountSet = false
        var deliveryData: DeliveryInfoResponse? = null
        var deliveryDataSet = false
        var downloadUrl: String? = null
        var downloadUrlSet = false
        var id: Int? = null
        var idSet = false
        var invoiceList: List<OrderInvoiceInfoResponse>? = null
        var invoiceListSet = false
        var legalEntityTypeId: Int? = null
        var legalEntityTypeIdSet = false
        var name: String? = null
        var nameSet = false
        var orderData: List<OrderDataResponse>? = null
        var orderDataSet = false
        var orderTariffList: List<CardAvailableServiceResponse>? = null
        var orderTariffListSet = false
        var paidAt: String? = null
        var paidAtSet = false
        var paidVia: String? = null
        var paidViaSet = false
        var status: String? = null
        var statusSet = false
        var totalAmount: String? = null
        var totalAmountSet = false
        var vatNumber: String? = null
        var vatNumberSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table. If
            // a key repeats, the later value overwrites the earlier one and the flag simply stays
            // true.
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
                    orderTariffList =
                        nullableListOfCardAvailableServiceResponseAdapter.fromJson(reader)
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
                    // The unmatched name is not consumed by selectName, so skipName must come
                    // first. skipValue then discards the whole value, including any nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        // Closing the object after the loop leaves the reader past the closing brace for whoever
        // reads next, such as an enclosing list adapter.
        reader.endObject()
        // The object is created with no arguments and then filled in. A field whose key was absent
        // keeps whatever value GetOrderByIdResponse gives it at construction, while a key sent as
        // null sets it to null. For {"id": 7, "name": null}, only id and name are assigned, with
        // name becoming null.
        return GetOrderByIdResponse().apply {
            if (deliveryAmountSet) {
                this.deliveryAmount = deliveryAmount
            }
            if (deliveryDataSet) {
                this.deliveryData = deliveryData
            }
            if (downloadUrlSet) {
                this.downloadUrl = downloadUrl
            }
            if (idSet) {
                this.id = id
            }
            if (invoiceListSet) {
                this.invoiceList = invoiceList
            }
            if (legalEntityTypeIdSet) {
                this.legalEntityTypeId = legalEntityTypeId
            }
            if (nameSet) {
                this.name = name
            }
            if (orderDataSet) {
                this.orderData = orderData
            }
            if (orderTariffListSet) {
                this.orderTariffList = orderTariffList
            }
            if (paidAtSet) {
                this.paidAt = paidAt
            }
            if (paidViaSet) {
                this.paidVia = paidVia
            }
            if (statusSet) {
                this.status = status
            }
            if (totalAmountSet) {
                this.totalAmount = totalAmount
            }
            if (vatNumberSet) {
                this.vatNumber = vatNumber
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetOrderByIdResponse?
    ) {
        // Only non-null values are accepted; callers that may pass null need the nullSafe wrapper
        // the message names.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
        )
        // Every property is written in the same order as the options table. Null values are handed
        // to the child adapters rather than skipped here, so whether a null key appears in the
        // output is left to the writer.
        writer.beginObject()
        writer.name("deliveryAmount")
        nullableStringAdapter.toJson(writer, value.deliveryAmount)
        writer.name("deliveryData")
        nullableDeliveryInfoResponseAdapter.toJson(writer, value.deliveryData)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value.downloadUrl)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("invoiceList")
        nullableListOfOrderInvoiceInfoResponseAdapter.toJson(writer, value.invoiceList)
        writer.name("legalEntityTypeId")
        nullableIntAdapter.toJson(writer, value.legalEntityTypeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("orderData")
        nullableListOfOrderDataResponseAdapter.toJson(writer, value.orderData)
        writer.name("orderTariffList")
        nullableListOfCardAvailableServiceResponseAdapter.toJson(writer, value.orderTariffList)
        writer.name("paidAt")
        nullableStringAdapter.toJson(writer, value.paidAt)
        writer.name("paidVia")
        nullableStringAdapter.toJson(writer, value.paidVia)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("totalAmount")
        nullableStringAdapter.toJson(writer, value.totalAmount)
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value.vatNumber)
        writer.endObject()
    }
}
