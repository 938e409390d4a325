/*
 * Runs an organization search by INN in a background coroutine and hands the outcome to a
 * callback. The authorization check runs first, then parameter validation, then the repository
 * query, and the first of these that fails ends the job. Each outcome is passed to the callback
 * inside changeToUI, and failures are wrapped in SearchOrganizationError.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.OrganizationRepository
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.validator.SearchOrganizationValidator
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.PelraLinMitetixOrganization
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.OrganizationFeaturesDependency

class PelraLinMitetixSearchOrganization(
   private val coroutineScope: CoroutineScope,
) {

   /**
    * Read once when the instance is constructed, so this instance keeps using the repository it
    * got at that moment.
    */
   private val dependencies: OrganizationFeaturesDependency = PelraLinMitetixOrganization.dependencies
   private val repository: OrganizationRepository = dependencies.organizationRepository

   /**
    * Returns the Job from launchBackground so callers can cancel the search.
    */
   fun execute(params: SearchOrganizationParams, result: (PelraLinResult<SearchOrganizationResult, SearchOrganizationError>) -> Unit): Job = coroutineScope.launchBackground {
      PelraLinMitetixUserAuthorized().execute().onFailure {
         changeToUI {
            result(PelraLinResult.Failure(SearchOrganizationError(it)))
         }
         // Leaving the coroutine here means that validation and the repository call never run when
         // authorization fails.
         return@launchBackground
      }

      // A null from valid means the params passed, and any non-null value is the error that gets
      // reported.
      SearchOrganizationValidator().valid(params)?.let {
         changeToUI {
            result(PelraLinResult.Failure(SearchOrganizationError(it)))
         }
         return@launchBackground
      }

      // Reached only after authorization and validation have both passed.
      repository.searchOrganizationByINN(params).onFailure {
         changeToUI {
            result(PelraLinResult.Failure(SearchOrganizationError(it)))
         }
      }.onSuccess { item ->
         changeToUI {
            result(PelraLinResult.Success(item))
         }
      }
   }
}
