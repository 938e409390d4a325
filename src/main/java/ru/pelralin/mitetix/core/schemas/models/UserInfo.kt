/*
 * Moshi-mapped model of a user's name, email, card number and last recorded tariff id; each key
 * name sits on the property through @property:Json, and absent keys stay null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

data class UserInfo(
    @property:Json(name = "userfirstname") var userfirstname: String? = null,
    @property:Json(name = "userlastname") var userlastname: String? = null,
    @property:Json(name = "lastrecordedtariffid") var lastrecordedtariffid: String? = null,
    @property:Json(name = "cardnumber") var cardnumber: String? = null,
    @property:Json(name = "email") var email: String? = null
) : Serializable
