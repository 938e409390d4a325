/*
 * Request body carrying an optional list of integer ids under the JSON name id. msgType is
 * @Transient and stays out of the written body.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class MarkPushAsReadRequest(

    @Json(name = "id") val id: List<Int>? = null
) : PelraLinMitetixBodyRequest {

    @Transient
    override val msgType: String = "app_set_push_read"
}
