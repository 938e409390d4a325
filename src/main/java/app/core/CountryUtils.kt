package app.core

import android.content.Context
import app.config2.CountryPhoneFormat
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.individual.R

/**
 * The countries a phone number can be entered for: one per phone format, with its name, dial code
 * and flag.
 */
object CountryUtils {

    private class CountryInfo(val nameRes: Int, val dialCode: String, val flagRes: Int? = null)

    private val COUNTRIES = mapOf(
        "ru" to CountryInfo(R.string.russia, "+7", R.drawable.country_ru),
        "az" to CountryInfo(R.string.azerbaijan, "+994"),
        "am" to CountryInfo(R.string.armenia, "+374"),
        "by" to CountryInfo(R.string.belarus, "+375"),
        "kz" to CountryInfo(R.string.kazakhstan, "+7"),
        "kg" to CountryInfo(R.string.kyrgyzstan, "+996"),
        "md" to CountryInfo(R.string.moldova, "+373"),
        "tj" to CountryInfo(R.string.tajikistan, "+992", R.drawable.country_tj),
        "tm" to CountryInfo(R.string.turkmenistan, "+993"),
        "uz" to CountryInfo(R.string.uzbekistan, "+998", R.drawable.country_uz),
        "ua" to CountryInfo(R.string.ukraine, "+380"),
        "cn" to CountryInfo(R.string.china, "+86", R.drawable.country_cn),
        "hk" to CountryInfo(R.string.hong_kong, "+852"),
        "tw" to CountryInfo(R.string.taiwan, "+886"),
        "es" to CountryInfo(R.string.spain, "+34", R.drawable.country_es),
        "mx" to CountryInfo(R.string.mexico, "+52"),
        "cu" to CountryInfo(R.string.cuba, "+53"),
        "co" to CountryInfo(R.string.colombia, "+57"),
    )

    /** The country selected when the login screen first opens. */
    fun defaultCountryIso(): String = "ru"

    /** The countries in the order of their phone formats. */
    fun loadCountries(context: Context): List<Country> =
        CountryPhoneFormat.values().mapIndexedNotNull { index, format ->
            COUNTRIES[format.iso2]?.let { info ->
                Country(
                    name = context.getString(info.nameRes),
                    iso2 = format.iso2,
                    dialCode = info.dialCode,
                    priority = index,
                    areaCodes = null,
                    countryFlagRes = info.flagRes,
                )
            }
        }
}
