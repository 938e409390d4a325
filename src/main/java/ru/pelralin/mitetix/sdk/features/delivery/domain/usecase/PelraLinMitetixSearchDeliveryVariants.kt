/*
 * Searches delivery variants for the given params in a coroutine launched by launchBackground on
 * the injected scope, without any authorization check. The repository's Result is mapped to a
 * PelraLinResult: a failure becomes a SearchDeliveryVariantsError, and a success is rewrapped into
 * a new SearchDeliveryVariantsResult built from its deliveryVariants. The callback runs inside
 * changeToUI, and the returned Job can be used to cancel the search.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsError
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.DeliveryRepository
import ru.pelralin.mitetix.sdk.internal.features.delivery.sl.DeliveryFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.delivery.sl.PelraLinMitetixDelivery

class PelraLinMitetixSearchDeliveryVariants(
    private val coroutineScope: CoroutineScope
) {

    /**
     * Read once at construction, so PelraLinMitetixDelivery must be set up before this is
     * created.
     */
    private val dependencies: DeliveryFeaturesDependency = PelraLinMitetixDelivery.dependencies

    private val repository: DeliveryRepository = dependencies.deliveryRepository

    fun execute(
        params: SearchDeliveryVariantsParams,
        result: (PelraLinResult<SearchDeliveryVariantsResult, SearchDeliveryVariantsError>) -> Unit
    ): Job = launchBackground(coroutineScope) {

        val variants = repository.searchDeliveryVariants(
            params = params
        )

        // exceptionOrNull is non-null only for a failed Result, so this branch and the isSuccess
        // branch below never both run, and the callback fires once.
        variants.exceptionOrNull()?.let { error ->
            changeToUI {
                result(PelraLinResult.Failure(SearchDeliveryVariantsError(error)))
            }
        }

        if (variants.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was just checked, and only
            // deliveryVariants is carried over into the new result object.
            val variantsResult = variants.getOrThrow()

            changeToUI {
                result(
                    PelraLinResult.Success(
                        SearchDeliveryVariantsResult(
                            deliveryVariants = variantsResult.deliveryVariants
                        )
                    )
                )
            }
        }

    }

}
