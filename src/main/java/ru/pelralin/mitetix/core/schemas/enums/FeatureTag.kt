package ru.pelralin.mitetix.core.schemas.enums

/**
 * Теги, описывающие возможности.
 */
public enum class FeatureTag(public val identifier: String) {
    /** Наличие NFC */
    HAS_NFC("hasNfc"),

    /** Поддержка Mifare */
    HAS_MIFARE("hasMifare"),

    /** Признак экспериментальной возможности */
    IS_EXPERIMENTAL("isExperimental"),

    /** Поддержка многократной записи */
    MULTIPLE_WRITE("multipleWrite")
}
