/*
 * Creates an order in a background coroutine: it first checks that the user is authorized, then
 * validates the params, and only then calls the order repository. Each path ends by passing a
 * single success or failure to the callback inside changeToUI.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.useCases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderError
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.order.domain.OrderRepository
import ru.pelralin.mitetix.sdk.internal.features.order.domain.validator.CreateOrderParamsValidator
import ru.pelralin.mitetix.sdk.internal.features.order.sl.PelraLinMitetixOrder
import ru.pelralin.mitetix.sdk.internal.features.order.sl.OrderFeaturesDependency

class PelraLinMitetixCreateOrder(
    private val coroutineScope: CoroutineScope
) {
    /**
     * Both fields are read once, when the instance is constructed, so later changes to
     * PelraLinMitetixOrder.dependencies do not reach this instance.
     */
    private val dependencies: OrderFeaturesDependency = PelraLinMitetixOrder.dependencies
    private val orderRepository: OrderRepository = dependencies.orderRepository

    /**
     * Returns the launched Job, so the caller can cancel it.
     */
    fun execute(params: CreateOrderParams, result: (PelraLinResult<CreateOrderData, CreateOrderError>) -> Unit): Job =
        coroutineScope.launchBackground {
            // A failed authorization check stops the coroutine here, before validation or any
            // repository call.
            PelraLinMitetixUserAuthorized().execute().exceptionOrNull()?.let {
                changeToUI { result(PelraLinResult.Failure(error = CreateOrderError(it))) }
                return@launchBackground
            }
            // A non-null value from the validator is treated as the error and ends the coroutine
            // without creating an order.
            CreateOrderParamsValidator().valid(params)?.let {
                changeToUI { result(PelraLinResult.Failure(error = CreateOrderError(it))) }
                return@launchBackground
            }
            // The repository's Result is mapped to PelraLinResult, with any exception wrapped in
            // CreateOrderError.
            orderRepository.createOrder(params).fold(
                onSuccess = { changeToUI { result(PelraLinResult.Success(it)) } },
                onFailure = { changeToUI { result(PelraLinResult.Failure(error = CreateOrderError(it))) } }
            )
        }
}
