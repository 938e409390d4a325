/*
 * Serializable invoice for an order with its number, description, integer amount, payment link and
 * expiry text.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import java.io.Serializable

data class OrderInvoiceInfoData(
    val number: String,
    val description: String,
    val amount: Int,
    val paymentUrl: String,
    val expirationDate: String
) : Serializable
