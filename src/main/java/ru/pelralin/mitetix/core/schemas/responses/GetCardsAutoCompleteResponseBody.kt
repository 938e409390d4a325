/*
 * Response pairing an integer recordsTotal with a list of TicketPageRecord under pageRecords.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import ru.pelralin.mitetix.core.schemas.models.TicketPageRecord

class GetCardsAutoCompleteResponseBody {
    @Json(name = "recordsTotal") var recordsTotal: Int? = null
    @Json(name = "pageRecords") var pageRecords: List<TicketPageRecord>? = null
}
