/*
 * Wires the system feature from a core module: the core module's system API service backs a remote
 * data source, a repository wraps that source, and both the core module and the repository are
 * published through one mutable holder that callers read.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.sl

import ru.pelralin.mitetix.sdk.internal.features.system.data.SystemRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.system.data.source.SystemRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.system.data.source.remote.ProvideSystemApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal object PelraLinMitetixSystem {
    /**
     * Starts as the Empty variant, so any read of its properties before initDependencies runs
     * throws.
     */
    internal var dependencies: SystemFeaturesDependency = SystemFeaturesDependency.Empty()

    internal fun initDependencies(
        coreModule: PelraLinMitetixSDKCoreModule,
    ) {
        val systemRemoteDataSource = SystemRemoteDataSource.Base(
            coreModule = coreModule,
            api = ProvideSystemApiService.Base(coreModule).systemApiService()
        )
        // Replaces the whole holder, so a repeated call swaps in a new repository and data source
        // rather than reusing the previous ones.
        dependencies = SystemFeaturesDependency.Base(
            coreModule = coreModule,
            systemRepository = SystemRepositoryImpl(
                remoteDataSource = systemRemoteDataSource,
            )
        )
    }
}
