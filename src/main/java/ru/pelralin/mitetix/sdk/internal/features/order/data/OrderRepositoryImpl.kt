/*
 * Implements the order repository by turning domain parameters into request objects, calling the
 * remote data source, and mapping the reply back into domain models. Both operations fold the data
 * source's Result in the same way. On success, only the body nested under message is mapped. On
 * failure, the same exception is passed on unchanged.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data

import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData
import ru.pelralin.mitetix.sdk.internal.features.order.data.mappers.toDomain
import ru.pelralin.mitetix.sdk.internal.features.order.data.source.OrderRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.order.domain.OrderRepository
import ru.pelralin.mitetix.sdk.internal.features.order.domain.mappers.toRequest

internal class OrderRepositoryImpl(
    private val cloudDataSource: OrderRemoteDataSource
) : OrderRepository {

    override suspend fun createOrder(params: CreateOrderParams): Result<CreateOrderData> =
        cloudDataSource.createOrder(
            params.toRequest()
        ).fold(
            onSuccess = {
                Result.success(
                    it.message?.body.toDomain()
                )
            },
            onFailure = { Result.failure(it) }
        )

    override suspend fun getOrderById(params: GetOrderByIdParams): Result<OrderByIdData> =
        cloudDataSource.getOrderById(
            params.toRequest()
        ).fold(
            onSuccess = {
                Result.success(
                    it.message?.body.toDomain()
                )
            },
            onFailure = { Result.failure(it) }
        )
}
