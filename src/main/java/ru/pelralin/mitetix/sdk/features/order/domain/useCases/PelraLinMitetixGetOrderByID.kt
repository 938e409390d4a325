/*
 * Fetches one order by its parameters in a background coroutine and hands the outcome to a
 * callback run inside changeToUI. execute first runs the authorization check; on failure it wraps
 * the throwable in GetOrderByIdError and stops before the repository is called. Otherwise it asks
 * the repository and maps success to PelraLinResult.Success and failure to PelraLinResult.Failure
 * with GetOrderByIdError. The returned Job comes from the caller's scope, so that scope's lifetime
 * bounds the work.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.useCases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdError
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.order.domain.OrderRepository
import ru.pelralin.mitetix.sdk.internal.features.order.sl.PelraLinMitetixOrder

class PelraLinMitetixGetOrderByID(
    private val coroutineScope: CoroutineScope
) {

    /**
     * Dependencies are read once, when the use case is constructed, from the shared
     * PelraLinMitetixOrder holder.
     */
    private val dependencies = PelraLinMitetixOrder.dependencies

    private val orderRepository: OrderRepository = dependencies.orderRepository

    fun execute(
        params: GetOrderByIdParams,
        result: (PelraLinResult<OrderByIdData, GetOrderByIdError>) -> Unit
    ): Job {
        return coroutineScope.launchBackground {
            // Stop early when the user is not authorized
           run { PelraLinMitetixUserAuthorized().execute() }
                .onFailure {
                    changeToUI {
                        result.invoke(
                            PelraLinResult.Failure(
                                GetOrderByIdError(it)
                            )
                        )
                    }
                    // This label return leaves the whole launched block, not just the onFailure
                    // lambda, so unauthorized users never reach the repository call below.
                    return@launchBackground
                }
            // Exactly one of onSuccess or onFailure runs for the repository result, so this path
            // produces one callback.
            orderRepository.getOrderById(params).onSuccess {
                changeToUI {
                    result.invoke(
                        PelraLinResult.Success(it)
                    )
                }
            }.onFailure {
                changeToUI {
                    result.invoke(
                        PelraLinResult.Failure(
                            GetOrderByIdError(it)
                        )
                    )
                }
            }
        }
    }
}
