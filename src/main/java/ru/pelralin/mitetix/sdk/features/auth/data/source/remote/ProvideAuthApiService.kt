/*
 * Builds the Retrofit implementation of AuthApiService through the inherited service() call, set
 * up by the given ProvideRetrofitBuilder.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

internal interface ProvideAuthApiService {

    class Base(retrofitBuild: ProvideRetrofitBuilder) : MakeService.Abstract(retrofitBuild),
        ProvideAuthApiService {

        fun authApiService(): AuthApiService = service(AuthApiService::class.java)
    }
}
