/*
 * Request body that asks for one order by its integer id, with id required and a fixed message
 * type.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetOrderByIdBodyRequest(
    @Json(name = "id") val id: Int
) : PelraLinMitetixBodyRequest {
    override val msgType: String
        get() = "app_get_order"
}
