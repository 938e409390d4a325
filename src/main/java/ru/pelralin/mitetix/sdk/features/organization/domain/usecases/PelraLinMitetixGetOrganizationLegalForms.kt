/*
 * Fetches the organization legal forms inside a coroutine started by launchBackground in the
 * caller's scope. It first checks that the user is authorized, then asks the organization
 * repository. It hands either the forms or an OrganizationLegalFormsError to the callback through
 * changeToUI. The returned Job lets the caller cancel or join the run.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForms
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.OrganizationRepository
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.PelraLinMitetixOrganization
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.OrganizationFeaturesDependency

public class PelraLinMitetixGetOrganizationLegalForms(
    private val coroutineScope: CoroutineScope
) {
    /**
     * Read from PelraLinMitetixOrganization when this object is constructed, so those dependencies
     * must be set up before the class is instantiated.
     */
    private val dependencies: OrganizationFeaturesDependency = PelraLinMitetixOrganization.dependencies
    private val organizationRepository: OrganizationRepository = dependencies.organizationRepository

    public fun execute(
        result: (PelraLinResult<OrganizationLegalForms, OrganizationLegalFormsError>) -> Unit
    ): Job = launchBackground(coroutineScope) {
        // The labelled return leaves the whole launched block, so after an authorization failure
        // the repository is never called.
        PelraLinMitetixUserAuthorized().execute().onFailure {
            changeToUI { result(PelraLinResult.Failure(OrganizationLegalFormsError(it))) }
            return@launchBackground
        }

        // Both failure paths wrap their cause in the same error type, so the error type alone does
        // not tell whether authorization or the fetch failed.
        organizationRepository.getOrganizationLegalForms().onFailure {
            changeToUI { result(PelraLinResult.Failure(OrganizationLegalFormsError(it))) }
            return@launchBackground
        }.onSuccess { legalForms ->
            changeToUI { result(PelraLinResult.Success(legalForms)) }
        }
    }
}
