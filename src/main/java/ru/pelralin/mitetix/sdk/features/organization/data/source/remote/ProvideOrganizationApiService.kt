/*
 * Builds the Retrofit implementation of OrganizationApiService through the service method
 * inherited from MakeService.Abstract, which uses the retrofit builder passed to Base.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.source.remote

import ru.pelralin.mitetix.sdk.core.data.MakeService
import ru.pelralin.mitetix.sdk.core.data.ProvideRetrofitBuilder

internal interface ProvideOrganizationApiService {

    class Base(retrofitBuilder: ProvideRetrofitBuilder) :
        ProvideOrganizationApiService,
        MakeService.Abstract(retrofitBuilder) {

        fun organizationApiService(): OrganizationApiService =
            service(OrganizationApiService::class.java)
    }
}
