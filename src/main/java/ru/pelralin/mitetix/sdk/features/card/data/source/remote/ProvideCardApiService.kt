/*
 * Base creates a CardApiService from a ProvideRetrofitBuilder by asking the service() helper
 * inherited from MakeService.Abstract.
 */
package ru.pelralin.mitetix.sdk.features.card.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

public interface ProvideCardApiService {

    class Base(
        retrofitBuilder: ProvideRetrofitBuilder
    ) : ProvideCardApiService, MakeService.Abstract(retrofitBuilder) {
        fun cardApiService(): CardApiService = service(CardApiService::class.java)
    }
}
