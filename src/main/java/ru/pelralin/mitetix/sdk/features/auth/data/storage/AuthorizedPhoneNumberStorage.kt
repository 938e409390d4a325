/*
 * Stores the authorized phone number as a String under a fixed key, with an empty default.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class AuthorizedPhoneNumberStorage : PelraLinMitetixBaseStorage<String>() {

    override val key: String = "AUTHORIZED_PHONE_NUMBER"
    override val default: String = ""
}
