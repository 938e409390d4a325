/*
 * Declares the remote calls for card data: number by serial, tariffs and types. Each call takes a
 * BaseBodyRequest and returns a Result of ServerResponse. Base implements all three the same way.
 * Inside handle, inherited from RemoteDataSource.Abstract, it turns the request into a
 * request-and-signature pair with createRequestAndSignature. It then passes both parts to the
 * matching CardApiService method. The core module is used only to build that parent class.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.source

import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardNumberBySerialBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTariffsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardNumberBySerialResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardTariffsResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardTypesResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.source.remote.CardApiService
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface CardDataSource {
    public suspend fun getCardNumberBySerial(
    request: BaseBodyRequest<GetCardNumberBySerialBodyRequest>,
  ): Result<ServerResponse<GetCardNumberBySerialResponse>>

    public suspend fun getCardTariffs(request: BaseBodyRequest<GetCardTariffsBodyRequest>):
      Result<ServerResponse<GetCardTariffsResponse>>

    public suspend fun getCardTypes(request: BaseBodyRequest<GetCardTypesBodyRequest>):
      Result<ServerResponse<GetCardTypesResponse>>

    /**
     * apiService performs the actual calls, while the signing and the handle wrapper come from the
     * parent built with core.
     */
    public class Base(
        private val apiService: CardApiService,
        core: PelraLinMitetixSDKCoreModule,
    ) : CardDataSource, RemoteDataSource.Abstract(core) {
         // The signature is created from this same request just before the call, so the request
         // and signature passed on are a matched pair.
         override suspend fun getCardNumberBySerial(
    request: BaseBodyRequest<GetCardNumberBySerialBodyRequest>,
  ): Result<ServerResponse<GetCardNumberBySerialResponse>> = handle { val requestAndSignature =
      createRequestAndSignature(request)
      // The API call is the last expression of the block, so its value is what handle turns into
      // the returned Result.
      apiService.getCardNumberBySerial(requestAndSignature.request, requestAndSignature.signature) }

        // Follows the same order as getCardNumberBySerial: sign the request first, then pass the
        // request and signature as separate arguments.
        override suspend fun getCardTariffs(request: BaseBodyRequest<GetCardTariffsBodyRequest>):
          Result<ServerResponse<GetCardTariffsResponse>> = handle { val requestAndSignature =
          createRequestAndSignature(request)
          apiService.getCardTariffs(requestAndSignature.request, requestAndSignature.signature) }

        override suspend fun getCardTypes(request: BaseBodyRequest<GetCardTypesBodyRequest>):
          Result<ServerResponse<GetCardTypesResponse>> = handle { val requestAndSignature =
          createRequestAndSignature(request)
          // As in the other two methods, the request part and the signature part of the same pair
          // go to the service together.
          apiService.getCardTypes(requestAndSignature.request, requestAndSignature.signature) }
    }
}
