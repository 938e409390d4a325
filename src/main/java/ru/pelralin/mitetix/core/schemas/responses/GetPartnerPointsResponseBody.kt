/*
 * Serializable response whose JSON key pointPartnerList maps to partnerPoints, handled by
 * GetPartnerPointsResponseBodyJsonAdapter.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.PartnerPointItem

@JsonClass(generateAdapter = true)
class GetPartnerPointsResponseBody: Serializable {
    @Json(name = "pointPartnerList") var partnerPoints: List<PartnerPointItem>? = null
}
