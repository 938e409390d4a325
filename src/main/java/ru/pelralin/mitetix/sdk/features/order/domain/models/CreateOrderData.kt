/*
 * Holds the result of creating an order: its id, total amount as an Int, download link, invoices
 * and tariff entries, all Serializable.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.tickets.domain.models.CardAvailableServiceData
import java.io.Serializable

data class CreateOrderData(
    val id: Int,
    val totalAmount: Int,
    val downloadUrl: String,
    val invoiceList: List<OrderInvoiceInfoData>,
    val orderTariffList: List<CardAvailableServiceData>,
) : Serializable
