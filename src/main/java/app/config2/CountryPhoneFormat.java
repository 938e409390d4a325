/*
 * Pairs each of 18 countries with a phone-number mask and its two-letter ISO code; masks group
 * underscores with brackets, spaces and hyphens.
 */
package app.config2;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Masks repeat: RUSSIAN and KAZAKHSTAN share one, as do AZERBAIJAN, BELARUS and UZBEKISTAN, while
 * every iso2 code differs, so only iso2 tells constants apart by content. Underscore counts vary,
 * for example MOLDOVA has 3+2+3 = 8 and CHINA has 3+4+4 = 11.
 */
public enum CountryPhoneFormat {
    RUSSIAN("(___) ___ - __ - __", "ru"),
    AZERBAIJAN("(__) ___ - __ - __", "az"),
    ARMENIA("(__) ___ - ___", "am"),
    BELARUS("(__) ___ - __ - __", "by"),
    KAZAKHSTAN("(___) ___ - __ - __", "kz"),
    KYRGYZSTAN("(___) ___ - ___", "kg"),
    MOLDOVA("(___) __ - ___", "md"),
    TAJIKISTAN("(___) __ - ____", "tj"),
    TURKMENISTAN("(__) ______", "tm"),
    UZBEKISTAN("(__) ___ - __ - __", "uz"),
    UKRAINE("(__) ___ - ____", "ua"),
    CHINA("(___) ____ - ____", "cn"),
    HONG_KONG("____ - ____", "hk"),
    TAIWAN("(___) ___ - ___", "tw"),
    SPAIN("(___) __ - __ - __", "es"),
    MEXICO("(___) ___ - ____", "mx"),
    CUBA("(_) _______", "cu"),
    COLOMBIA("(___) _______", "co");

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String value;

    @NonNull
    private final String iso2;

    CountryPhoneFormat(String value, String iso2) {
        this.value = value;
        this.iso2 = iso2;
    }

    public final String getIso2() {
        return this.iso2;
    }

    public final String getValue() {
        return this.value;
    }

}
