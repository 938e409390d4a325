/*
 * Turns a Throwable from order creation into a call on a CreateOrderErrors callback. Validation
 * failures of type CreateOrderParamsThrowable are matched one subtype at a time, and each calls
 * its own callback method, most of them with a localized message read through ManageResource. Any
 * other throwable goes to the base class's handleError instead. The core module and resource
 * manager are taken from PelraLinMitetixAuth.dependencies when the error object is constructed,
 * not when handleError runs.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import ru.pelralin.mitetix.sdk.R
import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError
import ru.pelralin.mitetix.sdk.internal.core.ManageResource
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth
import ru.pelralin.mitetix.sdk.internal.features.order.domain.models.CreateOrderParamsThrowable
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

class CreateOrderError(
    error: Throwable,
) : CommonHandleError.BaseWithAuth<CreateOrderErrors>(error) {
    /**
     * Read from PelraLinMitetixAuth.dependencies when this error object is constructed, so those
     * dependencies must be set up before any CreateOrderError is created.
     */
    private val coreModule: PelraLinMitetixSDKCoreModule = PelraLinMitetixAuth.dependencies.coreModule
    /**
     * The resource manager is obtained once per error object and then serves every message string
     * looked up in handleError.
     */
    private val manageResource: ManageResource = coreModule.provideManageResource()

    override fun handleError(callback: CreateOrderErrors) {
        // Errors other than parameter validation ones are handled by the base class
        val throwable = error as? CreateOrderParamsThrowable
        // A null here means the safe cast failed, so the error is not a parameter failure; the
        // return right after delegating keeps the when below from running.
        if (throwable == null) {
            super.handleError(callback = callback)
            return
        }

        // Each branch maps one validation failure to one callback method, and buyer and delivery
        // names share string resources: both ErrorNeedFirstName and ErrorNeedDeliveryFirstName
        // pass R.string.hint_enter_first_name.
        when (throwable) {
            is CreateOrderParamsThrowable.ErrorNeedOrganization -> {
                callback.errorNeedOrganization(
                    message = manageResource.getString(id = R.string.select_organization)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedEmail -> {
                callback.errorNeedEmail(
                    message = manageResource.getString(id = R.string.email_helper)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedFirstName -> {
                callback.errorNeedFirstName(
                    message = manageResource.getString(id = R.string.hint_enter_first_name)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedLastName -> {
                callback.errorNeedLastName(
                    message = manageResource.getString(id = R.string.hint_enter_last_name)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedPaymentInfo -> {
                callback.errorNeedPaymentInfo(
                    message = manageResource.getString(id = R.string.error_card_order_empty)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedDeliveryInfo -> {
                // The delivery info, delivery type and variant id failures pass no message, so the
                // callback must supply any text itself.
                callback.errorNeedDeliveryInfo()
            }

            is CreateOrderParamsThrowable.ErrorNeedDeliveryType -> {
                callback.errorNeedDeliveryType()
            }

            is CreateOrderParamsThrowable.ErrorNeedDeliveryVariantId -> {
                callback.errorNeedDeliveryVariantId()
            }

            is CreateOrderParamsThrowable.ErrorNeedDeliveryFirstName -> {
                callback.errorNeedDeliveryFirstName(
                    message = manageResource.getString(id = R.string.hint_enter_first_name)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedDeliveryLastName -> {
                callback.errorNeedDeliveryLastName(
                    message = manageResource.getString(id = R.string.hint_enter_last_name)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedPostAddressZip -> {
                // Each postal address failure (zip, street, house) uses its own error string
                // rather than a shared one.
                callback.errorNeedPostAddressZip(
                    message = manageResource.getString(id = R.string.error_select_delivery_zip)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedPostAddressStreet -> {
                callback.errorNeedPostAddressStreet(
                    message = manageResource.getString(id = R.string.error_select_delivery_address)
                )
            }

            is CreateOrderParamsThrowable.ErrorNeedPostAddressHouse -> {
                callback.errorNeedPostAddressHouse(
                    message = manageResource.getString(id = R.string.error_select_delivery_house)
                )
            }
        }
    }
}
