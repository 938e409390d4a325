package ru.pelralin.mitetix.sdk.internal.features.order.domain

import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams

/**
 * Success values are typed Any, so implementations decide the result shape.
 */
internal interface OrderRepository {
    suspend fun createOrder(params: CreateOrderParams): Result<Any>
    suspend fun getOrderById(params: GetOrderByIdParams): Result<Any>
}
