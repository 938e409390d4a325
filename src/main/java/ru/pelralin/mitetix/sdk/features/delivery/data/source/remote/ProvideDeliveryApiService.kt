/*
 * Creates the DeliveryApiService by handing the given Retrofit builder to MakeService.Abstract and
 * calling its service method with the interface class.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

internal interface ProvideDeliveryApiService {
    class Base(
        retrofitBuilder: ProvideRetrofitBuilder,
    ) : MakeService.Abstract(retrofitBuilder), ProvideDeliveryApiService {

        fun deliveryApiService(): DeliveryApiService = service(DeliveryApiService::class.java)
    }
}
