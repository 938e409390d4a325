/*
 * Maps login token kinds to their string identifiers.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

enum class VerifyPhoneTokenType(val identifier: String) {
    RECAPTCHA("reCaptcha"),
    USER_DETECT("userDetect");

    companion object {

        /**
         * The match is exact and case-sensitive, so null, "recaptcha" or any unknown text throws
         * instead of returning a default.
         */
        fun fromIdentifier(value: String?): VerifyPhoneTokenType {

            return values()
                .firstOrNull { it.identifier == value } ?: throw Exception("Not found type $value")
        }
    }
}
