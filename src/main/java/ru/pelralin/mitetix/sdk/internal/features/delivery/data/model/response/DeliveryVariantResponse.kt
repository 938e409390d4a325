/*
 * Holds one delivery variant decoded from JSON: text fields for identity, description, working
 * hours and type, plus two nullable Float coordinates, all defaulting to null.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeliveryVariantResponse(
    @Json(name = "id")          var id: String? = null,
    @Json(name = "name")        var name: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "worktime")    var worktime: String? = null,
    @Json(name = "type")        var type: String? = null,
    @Json(name = "lon")         var lat: Float? = null,
    @Json(name = "lat")         var lon: Float? = null,
)
