/*
 * Body for fetching one order by its required numeric id; msgType is fixed, and the adapter never
 * serializes it.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetOrderByIdBodyRequest(
    @Json(name = "id") val id: Int,
) : PelraLinMitetixBodyRequest {
    @Transient
    override val msgType: String = "app_get_order"
}
