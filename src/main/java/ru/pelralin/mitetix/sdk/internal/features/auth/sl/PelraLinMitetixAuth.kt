/*
 * Process-wide holder for auth dependencies. It starts as AuthFeaturesDependency.Empty.
 * initDependencies then builds the API service, the remote data source and the repository from the
 * given core module and replaces the holder. initDependencies must run before dependencies is
 * read.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.sl

import ru.pelralin.mitetix.sdk.internal.features.auth.data.AuthRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.auth.data.source.AuthRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.auth.data.source.remote.ProvideAuthApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal object PelraLinMitetixAuth {

    /**
     * Declared as a var so that initialisation, or a repeated call, can swap in a new Base
     * instance.
     */
    internal var dependencies: AuthFeaturesDependency = AuthFeaturesDependency.Empty()
    internal fun initDependencies(coreModule: PelraLinMitetixSDKCoreModule) {
        // Each call builds a fresh service, data source and repository chain.
        val authApiService = ProvideAuthApiService.Base(coreModule).authApiService()

        val authRemoteDataSource =
            AuthRemoteDataSource.Base(authApiService, coreModule)

        val authRepository = AuthRepositoryImpl(
            cloudDataSource = authRemoteDataSource
        )
        dependencies = AuthFeaturesDependency.Base(coreModule, authRepository)
    }

}
