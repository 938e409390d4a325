/*
 * Holds the region feature's dependencies in a process-wide singleton. Until initDependencies
 * runs, dependencies is an Empty instance whose getters throw; initDependencies builds the API
 * service, remote source and repository from the given Core and swaps in a Base that holds them.
 */
package ru.pelralin.mitetix.sdk.features.region.sl

import sdkcore.Core

import ru.pelralin.mitetix.sdk.features.region.data.RegionRepositoryImpl
import ru.pelralin.mitetix.sdk.features.region.data.source.RegionRemoteDataSource
import ru.pelralin.mitetix.sdk.features.region.data.source.remote.ProvideRegionApiService

object PelraLinMitetixRegion {
    /**
     * Only initDependencies can replace this; a second call rebuilds the whole chain and replaces
     * the earlier one.
     */
    internal var dependencies: RegionFeaturesDependency = RegionFeaturesDependency.Empty()
        private set

    private fun regionDependencies(coreModule: Core): RegionFeaturesDependency {
        val apiService = ProvideRegionApiService
            .Base(coreModule)
            .regionApiService()

        val remoteDataSource = RegionRemoteDataSource.Base(
            apiService = apiService,
            core = coreModule
        )

        val repository = RegionRepositoryImpl(remoteDataSource)

        return RegionFeaturesDependency.Base(
            coreModule = coreModule,
            regionRepository = repository
        )
    }

    internal fun initDependencies(coreModule: Core) {
        dependencies = regionDependencies(coreModule)
    }
}
