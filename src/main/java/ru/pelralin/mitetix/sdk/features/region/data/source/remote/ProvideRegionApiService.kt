/*
 * Builds the Retrofit service for region calls: Base hands its builder to MakeService.Abstract and
 * asks it for a RegionApiService instance.
 */
package ru.pelralin.mitetix.sdk.features.region.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

interface ProvideRegionApiService {

    class Base(
        retrofitBuilder: ProvideRetrofitBuilder
    ) : MakeService.Abstract(retrofitBuilder), ProvideRegionApiService {

        fun regionApiService(): RegionApiService = service(RegionApiService::class.java)
    }
}
