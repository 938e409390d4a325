/*
 * Exposes SystemApiService to callers through a Base implementation built on the shared Retrofit
 * builder.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideSystemApiService {
    fun systemApiService(): SystemApiService

    class Base(retrofitBuilder: ProvideRetrofitBuilder) : MakeService.Abstract(retrofitBuilder),
        ProvideSystemApiService {

        override fun systemApiService(): SystemApiService {
            // Delegates to the service helper inherited from MakeService.Abstract, passing it the
            // interface class it should implement.
            return service(SystemApiService::class.java)
        }
    }
}
