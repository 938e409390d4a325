/*
 * Holds one order's full details: amounts and payment fields as strings, order items, invoices,
 * delivery data and tariff entries. status is the only nullable field, so callers must handle a
 * missing status.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryInfoData
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderStatus
import ru.pelralin.mitetix.sdk.features.tickets.domain.models.CardAvailableServiceData
import java.io.Serializable

data class OrderByIdData(
    val id: Int,
    val totalAmount: String,
    val downloadUrl: String,
    val orderData: List<OrderData>,
    val invoiceList: List<OrderInvoiceInfoData>,
    val status: OrderStatus?,
    val paidAt: String,
    val paidVia: String,
    val name: String,
    val vatNumber: String,
    val deliveryAmount: String,
    val deliveryData: DeliveryInfoData,
    val legalEntityTypeId: Int,
    val orderTariffList: List<CardAvailableServiceData>
) : Serializable
