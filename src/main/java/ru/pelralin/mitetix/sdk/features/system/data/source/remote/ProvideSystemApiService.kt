/*
 * Builds SystemApiService from the shared ProvideRetrofitBuilder through the inherited service
 * helper; only Base, not the interface, declares systemApiService.
 */
package ru.pelralin.mitetix.sdk.features.system.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

internal interface ProvideSystemApiService {

    class Base(
        retrofitBuilder: ProvideRetrofitBuilder,
    ) : MakeService.Abstract(retrofitBuilder), ProvideSystemApiService {
        fun systemApiService(): SystemApiService = service(SystemApiService::class.java)
    }

}
