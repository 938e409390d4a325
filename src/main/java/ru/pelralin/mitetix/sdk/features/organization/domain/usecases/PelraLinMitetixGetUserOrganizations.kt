/*
 * Loads the current user's organizations inside a coroutine started by launchBackground in the
 * given scope. An authorization check runs first, and only if it passes does the repository fetch
 * follow. The outcome reaches the callback through changeToUI as a Success or as a
 * GetUserOrganizationError wrapping the cause. The Job is returned for cancellation.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.organization.domain.models.GetUserOrganizationError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.GetUserOrganizationsResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.OrganizationRepository
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.PelraLinMitetixOrganization
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.OrganizationFeaturesDependency

public class PelraLinMitetixGetUserOrganizations(
    private val coroutineScope: CoroutineScope
) {
    /**
     * Resolved from PelraLinMitetixOrganization at construction time, not per call, so each
     * execute reuses the same repository.
     */
    private val dependencies: OrganizationFeaturesDependency = PelraLinMitetixOrganization.dependencies
    private val organizationRepository: OrganizationRepository = dependencies.organizationRepository

    public fun execute(
        result: (PelraLinResult<GetUserOrganizationsResult, GetUserOrganizationError>) -> Unit
    ): Job = launchBackground(coroutineScope) {
        // Returning from launchBackground here stops the run, so an unauthorized user causes no
        // repository request.
        PelraLinMitetixUserAuthorized().execute().onFailure {
            changeToUI { result(PelraLinResult.Failure(GetUserOrganizationError(it))) }
            return@launchBackground
        }

        // On success the raw organizations are wrapped in GetUserOrganizationsResult before
        // reaching the callback.
        organizationRepository.getUserOrganizations().onFailure {
            changeToUI { result(PelraLinResult.Failure(GetUserOrganizationError(it))) }
            return@launchBackground
        }.onSuccess { organizations ->
            changeToUI { result(PelraLinResult.Success(GetUserOrganizationsResult(organizations))) }
        }
    }
}
