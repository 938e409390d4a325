package ru.pelralin.mitetix.sdk.features.order.data.mappers

import ru.pelralin.mitetix.sdk.features.card.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.delivery.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderStatus
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.data.model.response.CreateOrderResponse
import ru.pelralin.mitetix.sdk.features.order.data.model.response.GetOrderByIdResponse
import ru.pelralin.mitetix.sdk.features.order.data.model.response.OrderDataResponse
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderData
import ru.pelralin.mitetix.sdk.features.tickets.data.mappers.toDomain

/**
 * A null response gives every field its default: id -1, totalAmount 0, an empty downloadUrl and
 * two empty lists.
 */
internal fun CreateOrderResponse?.toDomain() = CreateOrderData(
    id = this?.id ?: -1,
    totalAmount = this?.totalAmount ?: 0,
    downloadUrl = this?.downloadUrl ?: "",
    invoiceList = this?.invoiceList?.map { it.toDomain() } ?: emptyList(),
    orderTariffList = this?.orderTariffList?.map { it.toDomain() } ?: emptyList(),
)

/**
 * cardType stays null when the type string is missing or matches neither "newcard" nor "owncard".
 * The amount falls back to 0f as a float.
 */
internal fun OrderDataResponse?.toDomain() = OrderData(
    cardType = OrderType.fromIdentifier(this?.type),
    cardTypeId = this?.cardTypeId ?: -1,
    cardTypeData = this?.cardType.toDomain(),
    cardNumber = this?.cardNumber ?: "",
    tariffId = this?.tariffId ?: -1,
    currencyId = this?.currencyId ?: "",
    amount = this?.amount ?: 0f,
    quantity = this?.quantity ?: 0
)

/**
 * Here totalAmount and deliveryAmount default to empty strings, not numbers. A missing status is
 * replaced by an empty string that matches no status, so status ends up null, the same as for an
 * unknown value.
 */
internal fun GetOrderByIdResponse?.toDomain() = OrderByIdData(
    id = this?.id ?: -1,
    totalAmount = this?.totalAmount ?: "",
    downloadUrl = this?.downloadUrl ?: "",
    orderData = this?.orderData?.map { it.toDomain() } ?: emptyList(),
    invoiceList = this?.invoiceList?.map { it.toDomain() } ?: emptyList(),
    status = OrderStatus.fromIdentifier(this?.status ?: ""),
    paidAt = this?.paidAt ?: "",
    paidVia = this?.paidVia ?: "",
    name = this?.name ?: "",
    vatNumber = this?.vatNumber ?: "",
    deliveryAmount = this?.deliveryAmount ?: "",
    deliveryData = this?.deliveryData.toDomain(),
    legalEntityTypeId = this?.legalEntityTypeId ?: -1,
    orderTariffList = this?.orderTariffList?.map { it.toDomain() } ?: emptyList()
)
