/*
 * Builds the Retrofit implementation of OrderApiService through the service helper inherited from
 * MakeService.Abstract, using the supplied retrofit builder.
 */
package ru.pelralin.mitetix.sdk.features.order.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

internal interface ProvideOrderApiService {

    class Base(retrofitBuilder: ProvideRetrofitBuilder) : MakeService.Abstract(retrofitBuilder),
        ProvideOrderApiService {

        fun orderApiService(): OrderApiService = service(OrderApiService::class.java)
    }
}
