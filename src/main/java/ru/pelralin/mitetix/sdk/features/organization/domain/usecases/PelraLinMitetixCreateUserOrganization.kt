/*
 * Creates a user organization: execute starts a coroutine on the injected scope, validates the
 * params and, only if validation passes, asks the repository to create the organization. Each
 * outcome reaches the caller through the result callback inside changeToUI, either as Success or
 * as a Failure wrapping the validation value or the repository error.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.validator.CreateUserOrganizationValidator
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.PelraLinMitetixOrganization
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.OrganizationFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.OrganizationRepository

public class PelraLinMitetixCreateUserOrganization internal constructor(
    private val coroutineScope: CoroutineScope,
) {

    private val dependencies: OrganizationFeaturesDependency = PelraLinMitetixOrganization.dependencies
    /**
     * Captured once at construction from the shared dependencies, so every execute on this
     * instance uses the same repository.
     */
    private val repository: OrganizationRepository = dependencies.organizationRepository

    public fun execute(
        params: CreateUserOrganizationParams,
        result: (PelraLinResult<Unit, CreateUserOrganizationError>) -> Unit,
    ): Job {
        return coroutineScope.launchBackground {

            val validator = CreateUserOrganizationValidator()
            // A non-null value from valid counts as a validation failure and is wrapped in
            // CreateUserOrganizationError.
            validator.valid(params)?.let {
                changeToUI {
                    result(PelraLinResult.Failure(CreateUserOrganizationError(it)))
                }
                // Ends the coroutine here, so invalid params never reach the repository.
                return@launchBackground
            }

            repository
                .createUserOrganization(params)
                .onSuccess {
                    changeToUI {
                        result(PelraLinResult.Success(it))
                    }
                }
                .onFailure {
                    changeToUI {
                        result(PelraLinResult.Failure(CreateUserOrganizationError(it)))
                    }
                }

        }
    }

}
