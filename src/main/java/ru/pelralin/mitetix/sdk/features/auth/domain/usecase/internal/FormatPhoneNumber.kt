/*
 * Strips parentheses, hyphens and spaces from a phone string, leaving other characters untouched.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

class FormatPhoneNumber() {
    fun execute(phone: String): String {
        return phone
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace(" ", "")
    }
}
