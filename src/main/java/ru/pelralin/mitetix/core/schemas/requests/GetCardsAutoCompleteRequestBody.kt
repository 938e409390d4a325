/*
 * Card search request. Moshi serializes only the nullable search text, since the transient msgType
 * field is skipped.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class GetCardsAutoCompleteRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "search")
    var search: String? = null

    @Transient
    override var msgType: String = "app_search_card"
}
