/*
 * Response that pairs a name with an integer amount, both nullable.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json

class CalculateDeliveryCostResponseBody {
    @Json(name = "name") var name: String? = null
    @Json(name = "amount") var amount: Int? = null
}
