/*
 * Lists the validation failures that CreateOrderParamsValidator returns rather than throws; each
 * subclass carries no data and names the first missing or invalid field found.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class CreateOrderParamsThrowable : BaseMitetixSDKThrowable() {
    class ErrorNeedOrganization : CreateOrderParamsThrowable()

    class ErrorNeedEmail : CreateOrderParamsThrowable()

    class ErrorNeedPaymentInfo : CreateOrderParamsThrowable()

    class ErrorNeedDeliveryInfo : CreateOrderParamsThrowable()

    class ErrorNeedDeliveryType : CreateOrderParamsThrowable()

    class ErrorNeedDeliveryVariantId : CreateOrderParamsThrowable()

    class ErrorNeedDeliveryFirstName : CreateOrderParamsThrowable()

    class ErrorNeedDeliveryLastName : CreateOrderParamsThrowable()

    /**
     * Also used when a courier delivery's zip is null or shorter than six characters.
     */
    class ErrorNeedPostAddressZip : CreateOrderParamsThrowable()

    class ErrorNeedPostAddressStreet : CreateOrderParamsThrowable()

    class ErrorNeedPostAddressHouse : CreateOrderParamsThrowable()
}
