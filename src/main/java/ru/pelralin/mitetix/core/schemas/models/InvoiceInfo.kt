/*
 * Holds invoice data parsed by Moshi; every field is nullable and defaults to null, so keys absent
 * from the JSON stay null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

data class InvoiceInfo(
    @Json(name = "number") var number: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "amount") var amount: Int? = null,
    @Json(name = "paymentUrl") var paymentUrl: String? = null,
    @Json(name = "expirationDate") var expirationDate: String? = null
) : Serializable
