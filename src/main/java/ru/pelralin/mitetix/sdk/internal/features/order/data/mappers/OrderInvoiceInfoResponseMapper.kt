/*
 * Converts an invoice response into its domain model, replacing each absent text field with an
 * empty string and an absent amount with 0, so the domain object holds no nulls.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.mappers

import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderInvoiceInfoData
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.OrderInvoiceInfoResponse

internal fun OrderInvoiceInfoResponse.toDomain(): OrderInvoiceInfoData =
    OrderInvoiceInfoData(
        number = number.orEmpty(),
        description = description.orEmpty(),
        amount = amount ?: 0,
        paymentUrl = paymentUrl.orEmpty(),
        expirationDate = expirationDate.orEmpty()
    )
