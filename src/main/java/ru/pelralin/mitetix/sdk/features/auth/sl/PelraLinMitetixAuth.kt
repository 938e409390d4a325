/*
 * Holds the auth feature's dependencies in a single shared object. Until initDependencies runs,
 * dependencies returns the Empty variant, whose coreModule and authRepository getters throw.
 * initDependencies builds an API service from the core module and wraps it in a remote data source
 * and AuthRepositoryImpl. It then swaps in a Base holder, and calling it again replaces the
 * previous set.
 */
package ru.pelralin.mitetix.sdk.features.auth.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.auth.data.AuthRepositoryImpl
import ru.pelralin.mitetix.sdk.features.auth.data.source.AuthRemoteDataSource
import ru.pelralin.mitetix.sdk.features.auth.data.source.remote.ProvideAuthApiService

object PelraLinMitetixAuth {

    private var currentDependencies : AuthFeaturesDependency = AuthFeaturesDependency.Empty()

    private fun authDependencies(coreModule: Core) : AuthFeaturesDependency {
        val provideAuthApi = ProvideAuthApiService.Base(
            coreModule = coreModule
        )

        val authRepository = AuthRepositoryImpl(
            source = AuthRemoteDataSource.Base(
                api = provideAuthApi.authApiService(),
                coreModule = coreModule
            )
        )

        return AuthFeaturesDependency.Base(
            coreModule = coreModule,
            authRepository = authRepository
        )
    }

    internal fun initDependencies(coreModule: Core) {
        currentDependencies = authDependencies(
            coreModule = coreModule
        )
    }

    internal val dependencies : AuthFeaturesDependency
        get() = currentDependencies
}
