/*
 * Supplies a Retrofit-backed DeliveryApiService. Base hands the injected builder to
 * MakeService.Abstract and gets the implementation from its inherited service function.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideDeliveryApiService {
    fun deliveryApiService(): DeliveryApiService

    class Base(retrofitBuilder: ProvideRetrofitBuilder) : MakeService.Abstract(retrofitBuilder),
        ProvideDeliveryApiService {
        override fun deliveryApiService(): DeliveryApiService = service(DeliveryApiService::class.java)
    }
}
