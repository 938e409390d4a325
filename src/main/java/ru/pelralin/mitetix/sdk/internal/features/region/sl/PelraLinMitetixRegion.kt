/*
 * Service locator for the region feature. dependencies starts as Empty, whose getters throw, until
 * initDependencies builds the API service, remote data source and repository from the core module.
 * Call initDependencies before anything reads dependencies; calling it again replaces the whole
 * set.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.sl

import ru.pelralin.mitetix.sdk.internal.features.region.data.RegionRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.region.data.source.RegionRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.region.data.source.remote.ProvideRegionApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal object PelraLinMitetixRegion {

    internal var dependencies: RegionFeaturesDependency =
        RegionFeaturesDependency.Empty()

    internal fun initDependencies(coreModule: PelraLinMitetixSDKCoreModule) {
        val service = ProvideRegionApiService.Base(coreModule).regionApiService()
        dependencies =
            RegionFeaturesDependency.Base(
                coreModule,
                RegionRepositoryImpl(
                    RegionRemoteDataSource.Base(service, coreModule)
                )
            )
    }
}
