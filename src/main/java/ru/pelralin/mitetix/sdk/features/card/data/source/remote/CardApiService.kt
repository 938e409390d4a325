/*
 * Declares the Retrofit endpoints for card lookups. Each method sends a POST whose body is a
 * ServerRequest wrapping a feature-specific request body, passes a caller-supplied string in the
 * X-Signature header, and returns a ServerResponse wrapping the typed payload. The methods are
 * suspend functions, so they must be called from a coroutine.
 */
package ru.pelralin.mitetix.sdk.features.card.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardNumberBySerialBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTariffsBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardNumberBySerialResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardTariffsResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardTypesResponse

/**
 * API интерфейс для получения данных о картах
 */
interface CardApiService {
    
    /**
     * Looks up a card number from a serial; the relative path is resolved against the base URL of
     * the Retrofit instance that creates this service.
     */
    @POST("app_get_cardnumber")
    suspend fun getCardNumberBySerial(
        @Body request: ServerRequest<GetCardNumberBySerialBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<GetCardNumberBySerialResponse>
    
    /**
     * Fetches tariffs; the caller supplies the signature string, since nothing in this interface
     * computes it.
     */
    @POST("app_get_tariff")
    suspend fun getCardTariffs(
        @Body request: ServerRequest<GetCardTariffsBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<GetCardTariffsResponse>

    @POST("app_get_cardtype")
    suspend fun getCardTypes(
        @Body request: ServerRequest<GetCardTypesBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<GetCardTypesResponse>
    
}
