/*
 * Holds the organization feature's dependencies in a single mutable slot and builds them from a
 * core module. Until initDependencies runs, dependencies is the Empty variant and any property
 * access on it throws. Initialization wires the chain API service, then data source, then
 * repository, then Base. Calling it again replaces the previous set.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.sl

import ru.pelralin.mitetix.sdk.internal.features.organization.data.OrganizationRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.organization.data.source.OrganizationDataSource
import ru.pelralin.mitetix.sdk.internal.features.organization.data.source.remote.ProvideOrganizationApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal object PelraLinMitetixOrganization {

    internal var dependencies: OrganizationFeaturesDependency = OrganizationFeaturesDependency.Empty()

    internal fun initDependencies(coreModule: PelraLinMitetixSDKCoreModule) {

        // The same coreModule feeds the API service, the data source and the final Base, so all
        // three share one core.
        val apiService = ProvideOrganizationApiService.Base(coreModule).organizationApiService()

        val dataSource = OrganizationDataSource.Base(
            apiService = apiService,
            core = coreModule,
        )

        val organizationRepository = OrganizationRepositoryImpl(
            dataSource = dataSource,
        )

        dependencies = OrganizationFeaturesDependency.Base(
            coreModule = coreModule,
            organizationRepository = organizationRepository,
        )
    }
}
