/*
 * Holds one page of address records plus recordsTotal, both nullable and null until set. Moshi
 * reads and writes it through SearchDeliveryAddressResponseBodyJsonAdapter.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.core.schemas.models.AddressPageRecord

@JsonClass(generateAdapter = true)
class SearchDeliveryAddressResponseBody {

    @Json(name = "pageRecords")
    var pageRecords: List<AddressPageRecord>? = null

    @Json(name = "recordsTotal")
    var recordsTotal: Int? = null
}
