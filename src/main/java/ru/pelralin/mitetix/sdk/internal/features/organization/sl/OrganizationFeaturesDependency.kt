/*
 * Supplies the organization feature with its core module and repository, in two forms. Empty
 * throws on any property read, so using the feature before real dependencies exist fails loudly.
 * Base simply holds the instances it is given.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.sl

import ru.pelralin.mitetix.sdk.internal.features.organization.domain.OrganizationRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface OrganizationFeaturesDependency {

    val coreModule: PelraLinMitetixSDKCoreModule

    val organizationRepository: OrganizationRepository

    /**
     * Placeholder whose getters throw on every access instead of returning null.
     */
    class Empty : OrganizationFeaturesDependency {

        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")

        override val organizationRepository: OrganizationRepository
            get() = throw Exception("OrganizationRepository is not provided")
    }

    class Base(
        override val coreModule: PelraLinMitetixSDKCoreModule,
        override val organizationRepository: OrganizationRepository,
    ) : OrganizationFeaturesDependency
}
