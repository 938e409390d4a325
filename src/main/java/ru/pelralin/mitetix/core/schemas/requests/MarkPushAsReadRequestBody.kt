/*
 * Request whose ids property is serialized under the singular JSON key "id" as a list of integers.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class MarkPushAsReadRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "id")
    var ids: List<Int>? = null

    @Transient override var msgType: String = "app_set_push_read"
}
