/*
 * Declares the remote calls for card data: looking up a card number by serial, fetching tariffs
 * and fetching card types. Base implements all three the same way, inside the inherited handle
 * block, whose result becomes the method's Result. First, createRequestAndSignature turns the
 * wrapped request into a request value and a signature. Then both go to the matching
 * CardApiService method.
 */
package ru.pelralin.mitetix.sdk.features.card.data.source

import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardNumberBySerialBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTariffsBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardNumberBySerialResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardTariffsResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardTypesResponse
import ru.pelralin.mitetix.sdk.features.card.data.source.remote.CardApiService
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import sdkcore.Core

interface CardDataSource {
    suspend fun getCardNumberBySerial(request: BaseBodyRequest<GetCardNumberBySerialBodyRequest>): Result<ServerResponse<GetCardNumberBySerialResponse>>
    suspend fun getCardTariffs(request: BaseBodyRequest<GetCardTariffsBodyRequest>): Result<ServerResponse<GetCardTariffsResponse>>
    suspend fun getCardTypes(request: BaseBodyRequest<GetCardTypesBodyRequest>): Result<ServerResponse<GetCardTypesResponse>>

    /**
     * core is not stored here. It only goes to RemoteDataSource.Abstract, which supplies handle
     * and createRequestAndSignature.
     */
    class Base(
        private val apiService: CardApiService,
        core: Core
    ) : RemoteDataSource.Abstract(core), CardDataSource {
        override suspend fun getCardNumberBySerial(request: BaseBodyRequest<GetCardNumberBySerialBodyRequest>): Result<ServerResponse<GetCardNumberBySerialResponse>> = handle {
            // The request and the signature sent are taken from one createRequestAndSignature
            // result, so they always belong to the same call. The other two methods follow the
            // same pattern.
            createRequestAndSignature(request).let {
                apiService.getCardNumberBySerial(it.request, it.signature)
            }
        }

        override suspend fun getCardTariffs(request: BaseBodyRequest<GetCardTariffsBodyRequest>): Result<ServerResponse<GetCardTariffsResponse>> = handle {
            createRequestAndSignature(request).let {
                apiService.getCardTariffs(it.request, it.signature)
            }
        }

        override suspend fun getCardTypes(request: BaseBodyRequest<GetCardTypesBodyRequest>): Result<ServerResponse<GetCardTypesResponse>> = handle {
            createRequestAndSignature(request).let {
                apiService.getCardTypes(it.request, it.signature)
            }
        }
    }
}
