/*
 * Turns a failed organization creation into field-level calls on CreateUserOrganizationErrors,
 * with messages taken from string resources. Local parameter throwables each pick the callback of
 * the field they name. A server error with code INN_INCORRECT is reported as a VAT number error.
 * Every other error falls through to the BaseWithAuth handling inherited from CommonHandleError.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.R
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.core.rest.responses.ResponseCode
import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.models.CreateUserOrganizationParamsThrowable

class CreateUserOrganizationError(error: Throwable) : CommonHandleError.BaseWithAuth<CreateUserOrganizationErrors>(error) {

    /**
     * Resources are reached through the auth feature's core module and fetched once per error
     * instance.
     */
    private val coreModule = PelraLinMitetixAuth.dependencies.coreModule

    private val manageResource = coreModule.provideManageResource()

    override fun handleError(callback: CreateUserOrganizationErrors) {
        when {
            // Parameter throwables are checked before server errors, so a local validation failure
            // never reaches the inherited handler.
            error is CreateUserOrganizationParamsThrowable -> {
                when (error) {
                    is CreateUserOrganizationParamsThrowable.NeedVatNumber -> {
                        callback.errorVatNumber(manageResource.getString(R.string.error_enter_inn))
                    }

                    is CreateUserOrganizationParamsThrowable.NeedLegalForm -> {
                        callback.errorLegalForm(manageResource.getString(R.string.error_enter_legal_form))
                    }

                    is CreateUserOrganizationParamsThrowable.NeedFirstName -> {
                        // First name, last name and organization name report hint strings rather
                        // than dedicated error strings.
                        callback.errorFirstName(manageResource.getString(R.string.hint_enter_first_name))
                    }

                    is CreateUserOrganizationParamsThrowable.NeedLastName -> {
                        callback.errorLastName(manageResource.getString(R.string.hint_enter_last_name))
                    }

                    is CreateUserOrganizationParamsThrowable.NeedName -> {
                        callback.errorName(manageResource.getString(R.string.hint_enter_organization_name))
                    }

                    is CreateUserOrganizationParamsThrowable.NeedEmail -> {
                        callback.errorEmail(manageResource.getString(R.string.email_helper))
                    }
                }
            }

            // Both conditions must hold: a server error with any other code goes to the inherited
            // handler, and this branch reuses the message used for NeedVatNumber.
            error is PelraLinMitetixServerError && error.code == ResponseCode.INN_INCORRECT -> {
                callback.errorVatNumber(manageResource.getString(R.string.error_enter_inn))
            }

            else -> {
                super.handleError(callback)
            }
        }
    }
}
