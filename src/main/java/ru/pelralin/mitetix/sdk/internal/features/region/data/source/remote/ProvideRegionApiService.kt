/*
 * Creates the Retrofit-backed RegionApiService from a shared Retrofit builder. Base inherits the
 * service-building step from MakeService.Abstract and only names the interface to create.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideRegionApiService {
    fun regionApiService(): RegionApiService

    class Base(retrofitBuilder: ProvideRetrofitBuilder) :
        MakeService.Abstract(retrofitBuilder), ProvideRegionApiService {

        override fun regionApiService(): RegionApiService {
            return service(RegionApiService::class.java)
        }
    }
}
