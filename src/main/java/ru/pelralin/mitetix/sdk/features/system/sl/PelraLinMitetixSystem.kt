/*
 * Holds the system feature's dependency graph as a process-wide singleton. It starts with a
 * placeholder that throws on repository access. initDependencies must run before any caller reads
 * dependencies.systemRepository.
 */
package ru.pelralin.mitetix.sdk.features.system.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.system.data.SystemRepositoryImpl
import ru.pelralin.mitetix.sdk.features.system.data.source.SystemRemoteDataSource
import ru.pelralin.mitetix.sdk.features.system.data.source.remote.ProvideSystemApiService

public object PelraLinMitetixSystem {

    // Dependencies
    internal var dependencies: SystemFeaturesDependency = SystemFeaturesDependency.Empty()
        private set

    /**
     * Builds the chain from the inside out: API service, then remote data source, then repository,
     * all sharing one Core, and each call replaces the previous graph.
     */
    internal fun initDependencies(coreModule: Core) {
        dependencies = SystemFeaturesDependency.Base(
            coreModule = coreModule,
            systemRepository = SystemRepositoryImpl(
                systemRemoteDataSource = SystemRemoteDataSource.Base(
                    coreModule = coreModule,
                    systemApiService = ProvideSystemApiService.Base(coreModule = coreModule).systemApiService(),
                )
            )
        )
    }
}
