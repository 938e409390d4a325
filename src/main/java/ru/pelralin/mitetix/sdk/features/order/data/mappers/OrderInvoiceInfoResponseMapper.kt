/*
 * Converts an invoice response into domain data. Each null text field becomes an empty string, and
 * a null amount becomes 0.
 */
package ru.pelralin.mitetix.sdk.features.order.data.mappers

import ru.pelralin.mitetix.sdk.features.order.data.model.response.OrderInvoiceInfoResponse
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderInvoiceInfoData

internal fun OrderInvoiceInfoResponse.toDomain() = OrderInvoiceInfoData(
    number = number ?: "",
    description = description ?: "",
    amount = amount ?: 0,
    paymentUrl = paymentUrl ?: "",
    expirationDate = expirationDate ?: "",
)
