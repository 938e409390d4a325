package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.core.schemas.enums.TicketFeatureTag
import ru.pelralin.mitetix.core.schemas.models.CardSectorRead
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос поиска считанных сервисов в плоском списке по ID.
 */
@JsonClass(generateAdapter = true)
public data class CardStatusRequestBody(
    /**
     * ID сервисов, список для поиска сервисов.
     */
    @Json(name = "sectors")
    public var sectors: List<CardSectorRead>? = null,

    /**
     * Искать на карте все услуги с вариантом [sectors]
     */
    @Json(name = "multiple")
    public var multiple: Boolean? = null,

    /**
     * Список id которые нужно получить
     */
    @Json(name = "tags")
    public var tags: List<String>? = null,
) : PelraLinMitetixBodyRequest {

    /**
     * Declared outside the constructor, so msgType is left out of equals, hashCode, toString and
     * copy. Transient keeps it out of the JSON.
     */
    @Transient
    override var msgType: String = "cl_status"

    /**
     * Replaces tags entirely and keeps their order and duplicates. An empty list sends empty tags,
     * not null.
     */
    public fun setTicketFeatureTags(values: List<TicketFeatureTag>) {
        tags = values.map { it.identifier }
    }
}
