/*
 * Builds the organization feature's objects from a Core and keeps them in dependencies: the API
 * service feeds a data source, which backs the repository. initDependencies must run before the
 * repository is read, or the Empty placeholder throws.
 */
package ru.pelralin.mitetix.sdk.features.organization.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.organization.data.OrganizationRepositoryImpl
import ru.pelralin.mitetix.sdk.features.organization.data.source.OrganizationDataSource
import ru.pelralin.mitetix.sdk.features.organization.data.source.remote.ProvideOrganizationApiService
import ru.pelralin.mitetix.sdk.features.organization.domain.OrganizationRepository

object PelraLinMitetixOrganization {

    /**
     * Starts as Empty; only initDependencies replaces it, since the setter is private.
     */
    internal var dependencies: OrganizationFeaturesDependency = OrganizationFeaturesDependency.Empty()
        private set

    /**
     * Built in dependency order, with each object taking the previous one.
     */
    private fun organizationDependencies(coreModule: Core): OrganizationFeaturesDependency {
        val organizationApiService = ProvideOrganizationApiService.Base(coreModule).organizationApiService()
        val dataSource: OrganizationDataSource = OrganizationDataSource.Base(organizationApiService, coreModule)
        val repository: OrganizationRepository = OrganizationRepositoryImpl(dataSource)

        return OrganizationFeaturesDependency.Base(coreModule, repository)
    }

    internal fun initDependencies(coreModule: Core) {
        // Every call builds a new graph and replaces the one held before.
        dependencies = organizationDependencies(coreModule)
    }
}
