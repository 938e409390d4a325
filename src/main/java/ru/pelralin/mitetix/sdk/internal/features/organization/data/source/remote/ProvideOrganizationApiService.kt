/*
 * Supplies the organization API by passing the injected ProvideRetrofitBuilder to
 * MakeService.Abstract and asking its service() for OrganizationApiService.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.source.remote

import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder

internal interface ProvideOrganizationApiService {
    fun organizationApiService(): OrganizationApiService

    /**
     * Base holds no state of its own, because the Retrofit builder goes straight to the
     * superclass.
     */
    class Base(
        retrofitBuilder: ProvideRetrofitBuilder
    ) : MakeService.Abstract(retrofitBuilder), ProvideOrganizationApiService {

        override fun organizationApiService(): OrganizationApiService =
            service(OrganizationApiService::class.java)
    }
}
