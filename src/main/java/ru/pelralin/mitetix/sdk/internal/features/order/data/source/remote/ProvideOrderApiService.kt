/*
 * Supplies an OrderApiService by passing its interface class to service from MakeService.Abstract,
 * which works from the given Retrofit builder.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideOrderApiService {
    fun orderApiService(): OrderApiService

    class Base(
        retrofitBuilder: ProvideRetrofitBuilder
    ) : MakeService.Abstract(retrofitBuilder), ProvideOrderApiService {
        override fun orderApiService(): OrderApiService {
            return service(OrderApiService::class.java)
        }
    }
}
