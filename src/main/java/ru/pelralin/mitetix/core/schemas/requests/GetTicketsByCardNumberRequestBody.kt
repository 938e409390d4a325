/*
 * Ticket list request keyed by card number under the lowercase JSON key "cardnumber", optionally
 * narrowed by a list of tag strings.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.core.schemas.enums.TicketFeatureTag
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class GetTicketsByCardNumberRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "cardnumber")
    var cardNumber: String? = null

    @Json(name = "tags")
    var tags: List<String>? = null

    /**
     * Replaces tags with each tag's identifier, keeping the list order. An empty input sends an
     * empty list, not null.
     */
    fun setTicketFeatureTags(values: List<TicketFeatureTag>) {
        tags = values.map { it.identifier }
    }

    @Transient
    override var msgType: String = "app_get_tickets"
}
