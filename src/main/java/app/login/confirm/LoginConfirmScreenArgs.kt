/*
 * Bundles the entered phone, its country, the public code and the token for the confirmation
 * screen, as Serializable data.
 */
package app.login.confirm

import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.Country

data class LoginConfirmScreenArgs(
    val enteredPhone: String,
    val phoneCountry: Country,
    val publicCode: String,
    val token: String,
    val tokenType: String,
) : Serializable
