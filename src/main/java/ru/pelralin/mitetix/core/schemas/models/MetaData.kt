/*
 * Holds optional paging counts read from JSON; any key that is absent leaves its field null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

data class MetaData(

    @Json(name = "totalCount"     ) val totalCount : Int? = null,
    @Json(name = "pageSize"       ) val pageSize   : Int? = null,
    @Json(name = "page"           ) val page       : Int? = null

)
