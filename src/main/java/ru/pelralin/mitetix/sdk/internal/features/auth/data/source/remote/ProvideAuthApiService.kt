/*
 * Supplies an AuthApiService by passing the interface class to the service method inherited from
 * MakeService.Abstract, which is built with the shared Retrofit builder.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideAuthApiService {
    fun authApiService(): AuthApiService

    class Base(
        retrofitBuild: ProvideRetrofitBuilder
    ) : MakeService.Abstract(retrofitBuild), ProvideAuthApiService {
        override fun authApiService(): AuthApiService {
            return service(AuthApiService::class.java)
        }
    }
}
