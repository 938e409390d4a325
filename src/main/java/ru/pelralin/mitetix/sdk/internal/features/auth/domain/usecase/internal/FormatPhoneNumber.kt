/*
 * Strips parentheses, hyphens and spaces from a phone string, so "+7 (900) 123-45-67" becomes
 * "+79001234567".
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

class FormatPhoneNumber{

   fun execute(phone: String) : String {
        return phone
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace(" ", "")
    }


}
