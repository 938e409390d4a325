/*
 * Lists the failures a create-order validation can report as a sealed hierarchy, so a when over
 * the result can be exhaustive. CreateOrderParamsValidator returns at most one instance, for the
 * first rule that fails, and the subclasses declare no properties of their own, so the class alone
 * tells which rule failed.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.domain.models

import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.BaseMitetixSDKThrowable

internal sealed class CreateOrderParamsThrowable : BaseMitetixSDKThrowable() {
    class ErrorNeedOrganization : CreateOrderParamsThrowable()
    /**
     * The validator returns this when a non-empty e-mail fails the address pattern; a null or
     * empty e-mail never produces it.
     */
    class ErrorNeedEmail : CreateOrderParamsThrowable()
    class ErrorNeedPaymentInfo : CreateOrderParamsThrowable()
    class ErrorNeedDeliveryInfo : CreateOrderParamsThrowable()
    class ErrorNeedDeliveryType : CreateOrderParamsThrowable()
    class ErrorNeedDeliveryVariantId : CreateOrderParamsThrowable()
    class ErrorNeedPostAddressZip : CreateOrderParamsThrowable()
    class ErrorNeedPostAddressStreet : CreateOrderParamsThrowable()
    class ErrorNeedPostAddressHouse : CreateOrderParamsThrowable()
    class ErrorNeedFirstName : CreateOrderParamsThrowable()
    class ErrorNeedLastName : CreateOrderParamsThrowable()
    class ErrorNeedDeliveryFirstName : CreateOrderParamsThrowable()
    class ErrorNeedDeliveryLastName : CreateOrderParamsThrowable()
}
