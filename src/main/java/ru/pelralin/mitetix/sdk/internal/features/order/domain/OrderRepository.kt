/*
 * Declares the order operations the domain layer relies on: creating an order and fetching one by
 * id, both suspending and wrapping success or failure in a Result.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.domain

import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData

internal interface OrderRepository {
    suspend fun createOrder(params: CreateOrderParams): Result<CreateOrderData>
    suspend fun getOrderById(params: GetOrderByIdParams): Result<OrderByIdData>
}
