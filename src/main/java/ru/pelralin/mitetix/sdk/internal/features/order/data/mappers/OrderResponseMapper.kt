package ru.pelralin.mitetix.sdk.internal.features.order.data.mappers

import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderStatus
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderByIdData
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderData
import ru.pelralin.mitetix.sdk.internal.features.card.domain.mappers.toDomain as toCardType
import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.mappers.toDomain as toDeliveryInfo
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.CreateOrderResponse
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.GetOrderByIdResponse
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.OrderDataResponse
import ru.pelralin.mitetix.sdk.internal.features.tickets.data.mappers.toDomain as toCardAvailableService

/**
 * A null response still yields an object rather than an error. For example, a reply without a body
 * gives id -1, totalAmount 0, an empty downloadUrl and empty invoice and tariff lists.
 */
internal fun CreateOrderResponse?.toDomain(): CreateOrderData =
    CreateOrderData(
        id = this?.id ?: -1,
        totalAmount = this?.totalAmount ?: 0,
        downloadUrl = this?.downloadUrl.orEmpty(),
        invoiceList = this?.invoiceList?.map { it.toDomain() }.orEmpty(),
        orderTariffList = this?.orderTariffList?.map { it.toCardAvailableService() }.orEmpty()
    )

/**
 * Type and cardType are forwarded even when null, so OrderType.fromIdentifier and the aliased card
 * mapper decide what a missing value becomes. Amount is a Float and falls back to 0f.
 */
internal fun OrderDataResponse?.toDomain(): OrderData =
    OrderData(
        type = OrderType.fromIdentifier(identifier = this?.type),
        cardTypeId = this?.cardTypeId ?: -1,
        cardType = this?.cardType.toCardType(),
        cardNumber = this?.cardNumber.orEmpty(),
        tariffId = this?.tariffId ?: -1,
        currencyId = this?.currencyId.orEmpty(),
        amount = this?.amount ?: 0f,
        quantity = this?.quantity ?: 0
    )


/**
 * Unlike in the create response, totalAmount and deliveryAmount are text here and default to empty
 * strings. A missing status is passed to OrderStatus.fromIdentifier as an empty string, whereas
 * the order type lookup above receives null as it is.
 */
internal fun GetOrderByIdResponse?.toDomain(): OrderByIdData =
    OrderByIdData(
        id = this?.id ?: -1,
        totalAmount = this?.totalAmount.orEmpty(),
        downloadUrl = this?.downloadUrl.orEmpty(),
        orderData = this?.orderData?.map { it.toDomain() }.orEmpty(),
        invoiceList = this?.invoiceList?.map { it.toDomain() }.orEmpty(),
        status = OrderStatus.fromIdentifier(this?.status.orEmpty()),
        paidAt = this?.paidAt.orEmpty(),
        paidVia = this?.paidVia.orEmpty(),
        name = this?.name.orEmpty(),
        vatNumber = this?.vatNumber.orEmpty(),
        deliveryAmount = this?.deliveryAmount.orEmpty(),
        deliveryData = this?.deliveryData.toDeliveryInfo(),
        legalEntityTypeId = this?.legalEntityTypeId ?: -1,
        orderTariffList = this?.orderTariffList?.map { it.toCardAvailableService() }.orEmpty()
    )
