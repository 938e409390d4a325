/*
 * Supplies the CardApiService implementation by passing its interface class to the service()
 * helper inherited from MakeService.Abstract, which is built from the given Retrofit builder
 * provider.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideCardApiService {

    fun cardApiService(): CardApiService

    class Base(
        retrofitBuilder: ProvideRetrofitBuilder,
    ) : MakeService.Abstract(retrofitBuilder), ProvideCardApiService {

        override fun cardApiService(): CardApiService {
            return service(CardApiService::class.java)
        }
    }
}
