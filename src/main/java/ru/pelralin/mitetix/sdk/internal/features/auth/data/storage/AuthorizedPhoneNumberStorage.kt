/*
 * Keeps the authorized phone number as a String under a fixed key, with an empty default.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class AuthorizedPhoneNumberStorage : PelraLinMitetixBaseStorage<String>() {

    override val key = "AUTHORIZED_PHONE_NUMBER"

    override val default: String = ""
}
