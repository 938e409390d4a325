/*
 * Carries the auth repository and core module for the auth feature. Empty throws on every access
 * until PelraLinMitetixAuth.initDependencies replaces it with Base.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.sl

import ru.pelralin.mitetix.sdk.internal.features.auth.domain.AuthRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface AuthFeaturesDependency {

    val authRepository: AuthRepository
    val coreModule : PelraLinMitetixSDKCoreModule

    class Empty : AuthFeaturesDependency {

        /**
         * Throws on read, so auth code that runs before initialisation fails with an exception
         * instead of getting a value.
         */
        override val authRepository: AuthRepository
            get() = throw Exception("AuthRepository is not provided")

        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
    }

    class Base(override val coreModule: PelraLinMitetixSDKCoreModule, override val authRepository: AuthRepository) : AuthFeaturesDependency


}
