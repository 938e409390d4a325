/*
 * Loads the region list without blocking the caller. execute starts a coroutine in the scope it
 * was given and asks the repository for regions in the current locale language. It then passes
 * either a Success with the result or a Failure wrapping the thrown error to the callback through
 * changeToUI.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsError
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsResult
import ru.pelralin.mitetix.sdk.internal.core.ManageLocale
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.region.domain.RegionRepository
import ru.pelralin.mitetix.sdk.internal.features.region.sl.PelraLinMitetixRegion
import ru.pelralin.mitetix.sdk.internal.features.region.sl.RegionFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

class PelraLinMitetixGetRegions(
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Resolved once when this object is built, so later changes to
     * PelraLinMitetixRegion.dependencies are not seen here.
     */
    private val dependencies: RegionFeaturesDependency = PelraLinMitetixRegion.dependencies
    /**
     * Kotlin runs property initializers in declaration order, so these three must stay below
     * dependencies and in this order. If one moved above the value it reads, it would see an unset
     * value during construction.
     */
    private val regionRepository: RegionRepository = dependencies.regionRepository
    private val coreModule: PelraLinMitetixSDKCoreModule = dependencies.coreModule
    private val manageLocale: ManageLocale = coreModule.provideManageLocale()

    /**
     * The returned Job lets the caller cancel the request. When the request completes, the
     * callback gets one of Success or Failure.
     */
    fun execute(
        result: (PelraLinResult<GetRegionsResult, GetRegionsError>) -> Unit
    ): Job = coroutineScope.launchBackground {
        // The language is read again on every call, so a locale change between calls is picked up
        // even though dependencies are fixed.
        regionRepository.getRegions(
            params = GetRegionsParams(
                languageId = manageLocale.localeLanguage(),
            )
        ).fold(
            onSuccess = {
                changeToUI { result(PelraLinResult.Success(it)) }
            },
            onFailure = {
                changeToUI { result(PelraLinResult.Failure(GetRegionsError(it))) }
            }
        )
    }
}
