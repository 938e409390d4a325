package ru.pelralin.mitetix.sdk.features.order.data

import ru.pelralin.mitetix.sdk.features.order.data.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.order.data.source.OrderRemoteDataSource
import ru.pelralin.mitetix.sdk.features.order.domain.OrderRepository
import ru.pelralin.mitetix.sdk.features.order.domain.mappers.toRequest
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.GetOrderByIdParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData

internal class OrderRepositoryImpl(
    private val cloudDataSource: OrderRemoteDataSource,
) : OrderRepository {

    /**
     * A null message or body still gives a success. Its data then holds defaults such as id -1, so
     * a success does not prove that an order came back.
     */
    override suspend fun createOrder(params: CreateOrderParams): Result<CreateOrderData> =
        cloudDataSource.createOrder(params.toRequest()).fold(
            onSuccess = { response ->
                Result.success(response.message?.body.toDomain())
            },
            onFailure = {
                Result.failure(it)
            }
        )

    override suspend fun getOrderById(params: GetOrderByIdParams): Result<OrderByIdData> =
        cloudDataSource.getOrderById(params.toRequest()).fold(
            onSuccess = { response ->
                Result.success(response.message?.body.toDomain())
            },
            onFailure = {
                Result.failure(it)
            }
        )
}
