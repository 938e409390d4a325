/*
 * Declares the methods CreateOrderError calls for each missing order field, on top of the common
 * error callbacks; every method except the three delivery info, type and variant id ones receives
 * a ready message string.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface CreateOrderErrors : CommonErrors {

    fun errorNeedOrganization(message: String)

    fun errorNeedEmail(message: String)

    fun errorNeedFirstName(message: String)

    fun errorNeedLastName(message: String)

    fun errorNeedPaymentInfo(message: String)

    fun errorNeedDeliveryInfo()

    fun errorNeedDeliveryType()

    fun errorNeedDeliveryVariantId()

    fun errorNeedDeliveryFirstName(message: String)

    fun errorNeedDeliveryLastName(message: String)

    fun errorNeedPostAddressZip(message: String)

    fun errorNeedPostAddressStreet(message: String)

    fun errorNeedPostAddressHouse(message: String)
}
