/*
 * Declares the Retrofit endpoints for card data. Each call POSTs a body wrapped in ServerRequest
 * to a relative path and returns a payload wrapped in ServerResponse. All three methods are
 * suspend functions and take an X-Signature header value, which the caller must compute and pass
 * in because nothing here produces it.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardNumberBySerialBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTariffsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardNumberBySerialResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardTariffsResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardTypesResponse

/**
 * Relative paths such as app_get_cardtype resolve against the base URL of the Retrofit instance
 * that creates this interface.
 */
internal interface CardApiService {

    @POST("app_get_cardnumber")
    suspend fun getCardNumberBySerial(
        @Body request: ServerRequest<GetCardNumberBySerialBodyRequest>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<GetCardNumberBySerialResponse>

    @POST("app_get_cardtype")
    suspend fun getCardTypes(
        @Body request: ServerRequest<GetCardTypesBodyRequest>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<GetCardTypesResponse>

    @POST("app_get_tariff")
    suspend fun getCardTariffs(
        @Body request: ServerRequest<GetCardTariffsBodyRequest>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<GetCardTariffsResponse>
}
