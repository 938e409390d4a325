/*
 * Bundles the Core and RegionRepository that the region feature reads. Base carries real
 * instances, while Empty throws on every access, so use before initialization fails with a message
 * naming the missing piece.
 */
package ru.pelralin.mitetix.sdk.features.region.sl

import sdkcore.Core

import ru.pelralin.mitetix.sdk.features.region.domain.RegionRepository

internal interface RegionFeaturesDependency {
    val coreModule: Core

    val regionRepository: RegionRepository

    class Base(
        override val coreModule: Core,
        override val regionRepository: RegionRepository
    ) : RegionFeaturesDependency

    class Empty : RegionFeaturesDependency {
        override val coreModule: Core
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")

        override val regionRepository: RegionRepository
            get() = throw Exception("RegionRepository is not provided")
    }
}
