/*
 * Holds the region feature's core module and repository. Base carries real instances, and Empty is
 * used before setup.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.sl

import ru.pelralin.mitetix.sdk.internal.features.region.domain.RegionRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface RegionFeaturesDependency {
    val coreModule: PelraLinMitetixSDKCoreModule
    val regionRepository : RegionRepository

    class Base(
        override val coreModule: PelraLinMitetixSDKCoreModule,
        override val regionRepository: RegionRepository
    ) : RegionFeaturesDependency

    /**
     * Every read of either property throws an Exception naming what is missing, so access before
     * initialisation fails at once instead of yielding null.
     */
    class Empty : RegionFeaturesDependency {
        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val regionRepository: RegionRepository
            get() = throw Exception("RegionRepository is not provided")
    }
}
