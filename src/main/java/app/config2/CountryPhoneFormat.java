package app.config2;

import enums.EnumEntries;

import annotations2.NonNull2;

import r7.Logger2;

public enum CountryPhoneFormat {
    /**
     * Each constant pairs a display mask with a lowercase two-letter country code. Masks vary in
     * grouping and length: RUSSIAN has 10 underscores and TURKMENISTAN 8.
     */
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

    private static final EnumEntries $ENTRIES = Logger2.enumEntries(values());

    @NonNull2
    private final String value;

    @NonNull2
    private final String iso2;

    CountryPhoneFormat(String value, String iso2) {
        this.value = value;
        this.iso2 = iso2;
    }

    /**
     * This static accessor takes the constant as an argument, so a null argument throws
     * NullPointerException.
     */
    public static final String getIso2(CountryPhoneFormat format) {
        return format.iso2;
    }

    public final String getValue() {
        return this.value;
    }


    @NonNull2
    public static final OrderFlowType Companion = new OrderFlowType();
}
