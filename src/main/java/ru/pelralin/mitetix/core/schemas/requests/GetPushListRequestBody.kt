/*
 * Push list paging request that sends pageNumber and pageSize, both 1 on a new instance, so an
 * untouched body asks for one item on the first page.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class GetPushListRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "pageNumber")
    var pageNumber: Int = 1

    @Json(name = "pageSize")
    var pageSize: Int = 1

    @Transient
    override var msgType: String = "app_get_push_list"
}
