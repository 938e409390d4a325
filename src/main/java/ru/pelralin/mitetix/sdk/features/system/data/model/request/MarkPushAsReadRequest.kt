/*
 * Request body that lists the push ids to mark as read; id defaults to null.
 */
package ru.pelralin.mitetix.sdk.features.system.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class MarkPushAsReadRequest(
    @Json(name = "id") val id: List<Int>? = null
) : PelraLinMitetixBodyRequest {

    /**
     * Transient keeps the message type out of the JSON body; the adapter writes only id.
     */
    @Transient
    override val msgType: String = "app_set_push_read"
}
