/*
 * Push payload carrying card number, tariff and order tariff identifiers, each defaulting to null;
 * PushDataPayloadJsonAdapter converts it.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PushDataPayload(
    @Json(name = "cardNumber")
    var cardNumber: String? = null,
    @Json(name = "tariffId")
    var tariffId: String? = null,
    @Json(name = "orderTariffId")
    var orderTariffId: String? = null,
) : Serializable
