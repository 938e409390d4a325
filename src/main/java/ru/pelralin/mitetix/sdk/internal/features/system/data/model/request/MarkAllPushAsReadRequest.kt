/*
 * Request body with no fields of its own; its message type comes from a getter, so no value is
 * stored.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.model.request

import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class MarkAllPushAsReadRequest : PelraLinMitetixBodyRequest {

    override val msgType: String
        get() = "app_set_push_read_all"
}
