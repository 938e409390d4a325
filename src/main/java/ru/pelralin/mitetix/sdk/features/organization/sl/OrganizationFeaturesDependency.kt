/*
 * Holds the organization repository, either as a placeholder that fails when it is read or as a
 * value supplied with a Core.
 */
package ru.pelralin.mitetix.sdk.features.organization.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.organization.domain.OrganizationRepository

internal interface OrganizationFeaturesDependency {
    val organizationRepository: OrganizationRepository

    class Empty : OrganizationFeaturesDependency {
        /**
         * Every read throws, so any use before initDependencies fails at once.
         */
        override val organizationRepository: OrganizationRepository get() = throw Exception("OrganizationRepository is not provided")
    }

    /**
     * coreModule is kept privately and is not exposed through the interface.
     */
    class Base(
        private val coreModule: Core,
        override val organizationRepository: OrganizationRepository
    ) : OrganizationFeaturesDependency
}
