/*
 * Declares the two properties the system feature needs: Base carries real instances, and Empty is
 * the uninitialized default that fails when either property is read.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.sl

import ru.pelralin.mitetix.sdk.internal.features.system.domain.SystemRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

/**
 * Holds the objects the system feature reads; callers go through
 * PelraLinMitetixSystem.dependencies.
 */
internal interface SystemFeaturesDependency {
    val coreModule: PelraLinMitetixSDKCoreModule
    val systemRepository: SystemRepository

    class Base(
        override val coreModule: PelraLinMitetixSDKCoreModule,
        override val systemRepository: SystemRepository,
    ) : SystemFeaturesDependency

    class Empty : SystemFeaturesDependency {
        /**
         * Each getter throws a plain Exception on every read instead of returning null, so a
         * missing setup surfaces at the first access with a message naming what is absent.
         */
        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val systemRepository: SystemRepository
            get() = throw Exception("SystemRepository is not provided")
    }
}
