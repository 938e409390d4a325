/*
 * Reports whether a user is currently authorized; true only when the authorization check succeeds.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized

class PelraLinMitetixUserLogged {
    fun execute(): Boolean {
        return PelraLinMitetixUserAuthorized().execute().isSuccess
    }
}
