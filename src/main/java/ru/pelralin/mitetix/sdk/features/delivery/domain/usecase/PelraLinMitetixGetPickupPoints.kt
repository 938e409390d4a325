/*
 * Fetches pickup points for the given params in a coroutine started by launchBackground on the
 * injected scope, but first checks that the user is authorized via PelraLinMitetixUserAuthorized.
 * If authorization fails, the call reports a GetPickupPointsError and stops before the repository
 * is touched. Otherwise the repository's Result is mapped to a PelraLinResult Success or Failure.
 * Each outcome is passed to the result callback inside changeToUI, and the returned Job lets the
 * caller cancel the work.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsError
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.DeliveryRepository
import ru.pelralin.mitetix.sdk.internal.features.delivery.sl.DeliveryFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.delivery.sl.PelraLinMitetixDelivery

class PelraLinMitetixGetPickupPoints(
    private val coroutineScope: CoroutineScope
) {

    /**
     * Read once when the use case is built, so PelraLinMitetixDelivery must already hold its
     * dependencies by then.
     */
    private val dependencies: DeliveryFeaturesDependency = PelraLinMitetixDelivery.dependencies

    private val repository: DeliveryRepository = dependencies.deliveryRepository

    fun execute(
        params: GetPickupPointsParams,
        result: (PelraLinResult<GetPickupPointsResult, GetPickupPointsError>) -> Unit
    ): Job = launchBackground(coroutineScope) {
        // Any exception from the authorization check counts as not authorized, and exceptionOrNull
        // is null on success, so this block runs only when authorization fails.
        PelraLinMitetixUserAuthorized().execute().exceptionOrNull()?.let { error ->
            changeToUI {
                result(PelraLinResult.Failure(GetPickupPointsError(error)))
            }
            // Returning from the launchBackground lambda skips the repository call, so an
            // unauthorized user gets exactly one callback.
            return@launchBackground
        }

        val pickupPoints: Result<GetPickupPointsResult> = repository.getPickupPoints(
            params = params
        )
        if (pickupPoints.isSuccess) {
            changeToUI {
                result(
                    PelraLinResult.Success(
                        value = pickupPoints.getOrThrow()
                    )
                )
            }
        }
        // A Result is either success or failure, so only one of this branch and the isSuccess
        // branch above fires, and the callback runs once per call.
        pickupPoints.exceptionOrNull()?.let { error ->
            changeToUI {
                result(PelraLinResult.Failure(GetPickupPointsError(error)))
            }
        }
    }

}
