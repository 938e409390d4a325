/*
 * Declares the suspend operations for creating an order and loading one by id, each reporting
 * success or failure through a Result that wraps OrderData.
 */
package ru.pelralin.mitetix.sdk.features.order.domain

import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderData

internal interface OrderRepository {

    suspend fun createOrder(
        params: CreateOrderParams,
    ): Result<OrderData>

    suspend fun getOrderById(
        params: GetOrderByIdParams,
    ): Result<OrderData>
}
