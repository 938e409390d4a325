/*
 * Holds one country as Moshi reads it, plus a flag drawable and selection state kept out of Java
 * serialization by @Transient; both phone masks are derived once per instance.
 */
package ru.pelralin.mitetix.core.schemas.models

import androidx.annotation.DrawableRes

import app.config2.CountryPhoneFormat

import com.squareup.moshi.Json

import java.io.Serializable

data class Country(
    @Json(name = "name")
    val name: String?,
    @Json(name = "iso2")
    val iso2: String?,
    @Json(name = "dialCode")
    val dialCode: String?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "areaCodes")
    val areaCodes: List<String>?,
    @DrawableRes
    @Transient
    val countryFlagRes: Int? = null,
    @Transient
    val isSelected: Boolean = false
) : Serializable {
    // mask of the phone format whose ISO code matches this country, empty if none does
    val phoneNumberMask = CountryPhoneFormat.values().find { it.iso2 == (this.iso2 ?: "") }?.value ?: ""
    /**
     * With no matching format the mask is empty, so dialCode "+7" gives "+7 ", ending in the
     * single space.
     */
    val phoneNumberMaskWithDialCode = "$dialCode $phoneNumberMask"
}
